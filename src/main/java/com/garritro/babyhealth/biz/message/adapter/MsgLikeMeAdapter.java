/*
 * Fills the rows of the "liked me" message list. Each row shows the liking user's cropped avatar,
 * nickname and time, plus a tip chosen from the like type and model code. Below that it shows the
 * liked item's text with a coloured clickable prefix. Three shared listeners read model objects
 * back from view tags set during binding. A tap on the avatar or name opens that user's personal
 * page, a tap on the liked text opens the jump in the item's skip model, and a long press offers
 * to copy the item's content. The constructor resolves the strings, colour, nickname and icon size
 * once, and getContentView reuses them for every row.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.api.liked.GetMessageListLikeMe;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.constants.ModelCode;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ResourceUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 赞过我消息列表Adapter
 */
public class MsgLikeMeAdapter extends BaseRefreshAdapter<GetMessageListLikeMe.LikedListItem> {
    /**
     * Avatar size in pixels, read from a dimension resource; it is passed to the crop helper so
     * the requested image URL matches the on-screen icon.
     */
    private int iconSize;
    /**
     * Prefix shown before the text of items whose model code is "COUP".
     */
    private String couponTag;
    private int tagColor;
    /**
     * The current user's nickname, read once at construction. Rows use it as the prefix of the "my
     * comment" text, so a later nickname change shows only after a new adapter is created.
     */
    private String nickName;
    private String viewImageText;
    /**
     * Passed unchanged to every jump opened from a liked item.
     */
    private String pageSource;

    /**
     * getContentView tags both the avatar and the name with the row's LikedUser, possibly null. A
     * null tag makes the tap do nothing, and tab index 0 is always requested.
     */
    private WithoutDoubleClickCheckListener userClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            GetMessageListLikeMe.LikedUser user = (GetMessageListLikeMe.LikedUser) v.getTag();
            if (user != null) {
                RouterUtil.openPersonalDynamicWithTab(user.getId(), user.getNickname(), 0);
            }
        }
    });

    /**
     * The liked-text view is tagged with the row's LikedItem. A missing item ignores the tap;
     * otherwise its skip model is opened together with pageSource.
     */
    private WithoutDoubleClickCheckListener itemClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            GetMessageListLikeMe.LikedItem likedItem = (GetMessageListLikeMe.LikedItem) v.getTag();
            if (likedItem != null) {
                ComponentModelUtil.openSkipFromJsonWithFrom(context, likedItem.getSkipModel(), pageSource);
            }
        }
    });

    /**
     * Returns true even when the tag is null, so the long press is always consumed and the
     * short-click listener on the same view does not fire afterwards.
     */
    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            GetMessageListLikeMe.LikedItem likedItem = (GetMessageListLikeMe.LikedItem) view.getTag();
            if (likedItem != null) {
                // The adapter's context must be an Activity, or this cast throws
                // ClassCastException.
                BottomMenuUtil.showLongClickCopyMenu((Activity) context, likedItem.getContent());
            }
            return true;
        }
    };

    public MsgLikeMeAdapter(Context context, String pageSource) {
        super(context);
        this.couponTag = context.getResources().getString(R.string.msg_like_coup_tag);
        this.tagColor = context.getResources().getColor(R.color.c8);
        this.nickName =  UserInforUtil.getNickName();
        this.viewImageText = context.getResources().getString(R.string.view_image);
        this.iconSize = Util.getPixelFromDimen(context, R.dimen.msg_list_user_icon_size);
        this.pageSource = pageSource;
    }

    /**
     * Inserts content into the "my comment" format string. The result is the body that gets the
     * nickname prefix.
     */
    private String formatMyCommentText(Context context, String content) {
        return Util.getFormatString(context.getResources().getString(R.string.msg_like_my_comment), content);
    }

    @Override
    public View getContentView(int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.message_like_me_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.headerImage = (CircleImageView) v.findViewById(R.id.header_image_view);
            viewHolder.userName = (TextView) v.findViewById(R.id.user_name_view);
            viewHolder.userTime = (TextView) v.findViewById(R.id.user_time_view);
            viewHolder.userContent = (TextView) v.findViewById(R.id.user_content);
            viewHolder.likeContent = (TextView) v.findViewById(R.id.like_content);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        GetMessageListLikeMe.LikedListItem listItem = getItem(position);
        if (listItem != null) {
            int type = listItem.getLikedType();
            GetMessageListLikeMe.LikedUser user = listItem.getUser();
            // With no user, a null URL is passed, and the default user icon resource is supplied
            // as the fallback image.
            ImageUtil.displayImage(user == null ? null : Util.getCropImageUrl(user.getIco(), iconSize), viewHolder.headerImage, ResourceUtil.getDefaultUserIcon(context));
            // Both tags are written even when user is null, so a recycled row never carries the
            // previous row's user into the click listener.
            viewHolder.headerImage.setTag(user);
            viewHolder.userName.setTag(user);
            viewHolder.headerImage.setOnClickListener(userClickListener);
            viewHolder.userName.setOnClickListener(userClickListener);
            if (user != null) {
                viewHolder.userName.setText(user.getNickname());
            } else {
                // The name is cleared so that a recycled row does not keep another user's
                // nickname.
                viewHolder.userName.setText("");
            }
            viewHolder.userTime.setText(DateTimeUtil.getCommentTime(context, listItem.getLikedAt()));
            GetMessageListLikeMe.LikedItem likedItem = listItem.getItem();
            // When the liked item is missing, "COUP" is passed as the model code for choosing the
            // tip text.
            viewHolder.userContent.setText(ModelCode.getLikeTip(context, type, likedItem == null ? "COUP" : likedItem.getModelCode()));

            // The tag is set before the null check, so the click and long-click listeners see null
            // for rows without an item and ignore them.
            viewHolder.likeContent.setTag(likedItem);
            viewHolder.likeContent.setOnClickListener(itemClickListener);
            viewHolder.likeContent.setOnLongClickListener(itemLongClickListener);
            if (likedItem != null) {
                // Title is preferred. Content is used only when the title is null or empty.
                String content = likedItem.getTitle();
                if (TextUtils.isEmpty(content)) {
                    content = likedItem.getContent();
                }
                // Coupon items show the raw text with couponTag as prefix. Every other item goes
                // through the "my comment" format with the nickname as prefix.
                if ("COUP".equals(likedItem.getModelCode())) {
                    TextSpanUtil.setClickablePrefix(viewHolder.likeContent, content, couponTag, tagColor);
                } else {
                    // Example: title "" and content "" with 2 images gives viewImageText formatted
                    // as the comment. With 0 images the same empty content is formatted unchanged.
                    if (Util.getCount(likedItem.getImgList()) > 0) {
                        if (TextUtils.isEmpty(content)) {
                            TextSpanUtil.setClickablePrefix(viewHolder.likeContent, formatMyCommentText(context, viewImageText), nickName, tagColor);
                        } else {
                            TextSpanUtil.setClickablePrefix(viewHolder.likeContent, formatMyCommentText(context, content), nickName, tagColor);
                        }
                    } else {
                        TextSpanUtil.setClickablePrefix(viewHolder.likeContent, formatMyCommentText(context, content), nickName, tagColor);
                    }
                }
            } else {
                // The text is cleared so a recycled row shows nothing for an item-less entry.
                viewHolder.likeContent.setText("");
            }
        }
        return v;
    }

    /**
     * Caches the row's child views; it is stored in the row's tag and read back when the row is
     * recycled.
     */
    static class ViewHolder {
        private CircleImageView headerImage;
        private TextView userName;
        private TextView userTime;
        private TextView userContent;
        private TextView likeContent;
    }
}
