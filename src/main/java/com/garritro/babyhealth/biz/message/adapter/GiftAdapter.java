/*
 * Binds gift-message rows: the sender's avatar, nickname, relative send time and gift description,
 * plus the title of the referenced content behind a clickable coloured label. Tapping the avatar
 * or name opens the sender's personal page through one shared listener, which reads the message
 * from the tapped view's tag. Tapping the row opens the referenced content's skip model, together
 * with the source string given at construction.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetMyGiftMsgRequest;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ResourceUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 消息-礼物
 */

public class GiftAdapter extends BaseRefreshAdapter<GetMyGiftMsgRequest.GiftMsgsBean> {

    /**
     * One listener is shared by all rows and finds out which message was tapped from the view tag,
     * so each bind must set the tag on the avatar and name views.
     */
    private WithoutDoubleClickCheckListener clickListener;
    /**
     * Avatar edge in pixels, read from a dimension resource and used as the crop size for avatar
     * URLs.
     */
    private int iconSize;
    /**
     * Passed along as the origin whenever a row opens its referenced content.
     */
    private String source;

    public GiftAdapter(Context context, String source) {
        super(context);
        clickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View v) {
                Object object = v.getTag();
                if (object != null) {
                    GetMyGiftMsgRequest.GiftMsgsBean item = (GetMyGiftMsgRequest.GiftMsgsBean) object;
                    RouterUtil.openPersonalDynamic(item.getMemberId());
                }
            }
        });

        this.iconSize = Util.getPixelFromDimen(context, R.dimen.msg_list_user_icon_size);
        this.source = source;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        final GiftAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.message_like_me_view, parent, false);
            holder = new GiftAdapter.ViewHolder();
            holder.headerImage = convertView.findViewById(R.id.header_image_view);
            holder.userName = convertView.findViewById(R.id.user_name_view);
            holder.userTime = convertView.findViewById(R.id.user_time_view);
            holder.userContent = convertView.findViewById(R.id.user_content);
            holder.likeContent = convertView.findViewById(R.id.like_content);
            convertView.setTag(holder);
        } else {
            holder = (GiftAdapter.ViewHolder) convertView.getTag();
        }

        GetMyGiftMsgRequest.GiftMsgsBean item = getItem(position);
        if (item != null) {
            ImageUtil.displayImage(Util.getCropImageUrl(item.getIco(), iconSize), holder.headerImage,
                    ResourceUtil.getDefaultUserIcon(context));
            // Tags are rewritten on every bind, so a recycled view's shared listener opens the
            // member of the message it shows now.
            holder.headerImage.setTag(item);
            holder.userName.setTag(item);

            holder.headerImage.setOnClickListener(clickListener);
            holder.userName.setOnClickListener(clickListener);
            holder.userName.setText(item.getNickName());
            holder.userTime.setText(DateTimeUtil.getCommentTime(context, item.getSendTime()));
            holder.userContent.setText(item.getSendGiftDesc());
            // A new row listener is made on each bind and captures this item. It records the click
            // for statistics before the fast-double-click check, so every tap is counted even when
            // navigation is skipped.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtil.onClick(view);
                    if (!ButtonClickUtil.isFastDoubleClick(view) && item != null) {
                        ComponentModelUtil.openSkipFromJsonWithFrom(context, item.getRefSkipModel(), source);
                    }
                }
            });

            // The plain title is set first. It is then handed to TextSpanUtil with the label
            // string and colour c8 to add the clickable prefix.
            holder.likeContent.setText(item.getRefTitle());
            String label = this.context.getResources().getString(R.string.msg_like_coup_tag);
            int color = this.context.getResources().getColor(R.color.c8);
            TextSpanUtil.setClickablePrefix(holder.likeContent, item.getRefTitle(), label, color);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView headerImage;

        TextView userName;
        TextView userTime;
        TextView userContent;
        TextView likeContent;
    }
}
