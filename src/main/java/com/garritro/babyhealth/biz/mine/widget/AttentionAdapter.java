/*
 * Feeds rows of recommended users, showing an avatar and nickname for each. setMoreState and
 * setMoreIndex can turn one position into a "more" entry. Nicknames are shortened unless
 * setDisableEllipsis(true) was called. The setters only change fields, so a new state appears the
 * next time rows are bound.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class AttentionAdapter extends BaseAdapter {
    private Context context;
    private List<GraphRecommendUsers> recommendUsers;
    private int moreIndex;
    private boolean showMore;
    private boolean showExtraFlag;
    private boolean disableEllipsis;
    private final int maxItemCount = 4;

    public AttentionAdapter(Context context, List<GraphRecommendUsers> recommendUsers) {
        this.context = context;
        this.recommendUsers = recommendUsers;
    }

    @Override
    public int getCount() {
        return Util.getCount(recommendUsers);
    }

    @Override
    public GraphRecommendUsers getItem(int position) {
        return Util.getItem(recommendUsers, position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the member id parsed as a long, or 0 when there is no item at that
        // position.
        GraphRecommendUsers users = getItem(position);
        return users == null ? 0: Util.parseLong(users.getMemberId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.attention_item, parent, false);
            holder.avatarView = convertView.findViewById(R.id.image);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.coverView = convertView.findViewById(R.id.cover);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GraphRecommendUsers item = getItem(position);
        if(null != item){
            ImageUtil.displayImage(item.getIco(), holder.avatarView, R.drawable.default_head);
            holder.avatarView.setTag(position);

            // The "more" entry is the row just before moreIndex. With moreIndex 4, the row at
            // position 3 shows the "more" text and the cover image while still loading that user's
            // avatar. A moreIndex of 0 or less never shows it.
            if (showMore && moreIndex > 0 && position == moreIndex-1) {
                holder.nameView.setText(context.getResources().getString(R.string.more));
                holder.coverView.setVisibility(View.VISIBLE);
            } else {
                String nickName = item.getNickName();
                // A name longer than four characters is cut through Util.getFixLengthString and
                // followed by "..." unless ellipsis is disabled. A name of exactly four characters
                // is kept as it is.
                if (!disableEllipsis && nickName != null && nickName.length() > 4) {
                    nickName = Util.getFixLengthString(nickName,4) + "...";
                }
                holder.nameView.setText(nickName);
                // The cover must be hidden here because a recycled row may previously have been
                // the "more" row.
                holder.coverView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public void setMoreState(boolean showMore, boolean showExtraFlag) {
        this.showMore = showMore;
        this.showExtraFlag = showExtraFlag;
    }

    public void setMoreIndex(int moreIndex) {
        this.moreIndex = moreIndex;
    }

    public void setDisableEllipsis(boolean disableEllipsis) {
        this.disableEllipsis = disableEllipsis;
    }

    static class ViewHolder{
        CircleImageView avatarView;
        TextView nameView;
        ImageView coverView;
    }
}
