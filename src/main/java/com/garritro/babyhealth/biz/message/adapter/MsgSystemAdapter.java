/*
 * Fills the rows of the system message list. Each row shows an icon, title, time and content. A
 * "more" view is shown only when the message has a link. Empty fields become empty text so
 * recycled rows do not show stale values. The content view is tagged with the row position, and a
 * shared long-click listener uses that position to look up the message and offer its content for
 * copying.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.sysmsg.GetMemberMsg;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ResourceUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MsgSystemAdapter extends BaseRefreshAdapter<GetMemberMsg.SysMsgListData> {

    /**
     * Shared by every row. It reads the position from the content view's tag, set in
     * getContentView.
     */
    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            // A null tag is skipped. The press is still consumed by returning true.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                GetMemberMsg.SysMsgListData item = getItem(position);
                if (item != null) {
                    // The adapter's context must be an Activity for this cast to succeed.
                    BottomMenuUtil.showLongClickCopyMenu((Activity) context, item.getContent());
                }
            }
            return true;
        }
    };

    public MsgSystemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.message_system_view, parent, false);
            viewHolder = new ViewHolder(v);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        GetMemberMsg.SysMsgListData item = getItem(position);
        if (item != null) {
            // The icon URL is loaded directly, uncropped, and the default user icon resource is
            // passed as the fallback.
            ImageUtil.displayImage(item.getIconUrl(), viewHolder.getHeaderImage(), ResourceUtil.getDefaultUserIcon(context));

            if (!TextUtils.isEmpty(item.getTitle())) {
                viewHolder.getTitle().setText(item.getTitle());
            } else {
                viewHolder.getTitle().setText("");
            }
            // Only a positive timestamp is formatted. Zero or negative clears the time text.
            if (item.getCreateAt() > 0) {
                viewHolder.getTime().setText(DateTimeUtil.getCommentTime(context, item.getCreateAt()));
            } else {
                viewHolder.getTime().setText("");
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                viewHolder.getContent().setText(item.getContent());
            } else {
                viewHolder.getContent().setText("");
            }
            // A non-empty link only reveals the "more" view; no click handler is attached to it
            // here.
            if (!TextUtils.isEmpty(item.getLink())) {
                viewHolder.getMore().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.getMore(), View.VISIBLE);
            } else {
                viewHolder.getMore().setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.getMore(), View.GONE);
            }
            // the long click listener reads the item position from this tag
            viewHolder.getContent().setTag(position);
            viewHolder.getContent().setOnLongClickListener(itemLongClickListener);
        }
        return v;
    }

    /**
     * Caches the row's child views and stores itself in the row's tag during construction.
     */
    static class ViewHolder {
        private CircleImageView headerImage;
        private TextView title;
        private TextView time;
        private TextView content;
        private TextView more;

        public ViewHolder(View v) {
            headerImage = (CircleImageView) v.findViewById(R.id.header_image_view);
            title = (TextView) v.findViewById(R.id.sys_title_view);
            time = (TextView) v.findViewById(R.id.sys_time_view);
            content = (TextView) v.findViewById(R.id.sys_content_view);
            more = (TextView) v.findViewById(R.id.sys_more_view);
            v.setTag(this);
        }

        CircleImageView getHeaderImage() {
            return headerImage;
        }

        TextView getContent() {
            return content;
        }

        TextView getMore() {
            return more;
        }

        TextView getTime() {
            return time;
        }

        TextView getTitle() {
            return title;
        }
    }
}
