/*
 * Binds "followed me" message rows showing the follower's avatar, nickname and relative follow
 * time. A long press on the content text opens a copy menu with a fixed follow-me string from
 * resources, not with text taken from the row.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.api.follow.GetMessageListFollowMe;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ResourceUtil;
import com.garritro.lib.util.Util;

/**
 * 关注我
 */

public class MsgFollowMeAdapter extends BaseRefreshAdapter<GetMessageListFollowMe.MessageFollow> {

    private int iconSize;
    private String followMeText;
    /**
     * Shared by all rows and uses only followMeText, so it needs no per-row tag. The context must
     * be an Activity, or the cast throws ClassCastException.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            BottomMenuUtil.showLongClickCopyMenu((Activity) context, followMeText);
            // Returning true consumes the long press.
            return true;
        }
    };

    public MsgFollowMeAdapter(Context context) {
        super(context);
        followMeText = context.getResources().getString(R.string.msg_follow_me_text);
        iconSize = Util.getPixelFromDimen(context, R.dimen.msg_list_user_icon_size);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        MsgFollowMeAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.message_follow_me_view, parent, false);
            holder = new MsgFollowMeAdapter.ViewHolder();
            holder.headerImage = convertView.findViewById(R.id.header_image_view);
            holder.userName = convertView.findViewById(R.id.user_name_view);
            holder.userTime = convertView.findViewById(R.id.user_time_view);
            holder.userContent = convertView.findViewById(R.id.user_content);
            convertView.setTag(holder);
        } else {
            holder = (MsgFollowMeAdapter.ViewHolder) convertView.getTag();
        }

        GetMessageListFollowMe.MessageFollow item = getItem(position);
        if (item != null) {
            Member member = item.getMember();
            // A row without a member passes a null URL, so the avatar falls back to the default
            // user icon, and it sets a null name.
            ImageUtil.displayImage(member == null ? null : Util.getCropImageUrl(member.getIco(), iconSize), holder.headerImage,
                    ResourceUtil.getDefaultUserIcon(context));
            holder.userName.setText(member != null ? member.getNickName() : null);
            holder.userTime.setText(DateTimeUtil.getCommentTime(context, item.getFollowerAt()));
            holder.userContent.setOnLongClickListener(longClickListener);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView headerImage;

        TextView userName;
        TextView userTime;
        TextView userContent;
    }
}
