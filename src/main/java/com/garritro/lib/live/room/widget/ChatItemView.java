/*
 * Binds one chat message to a row holding a round avatar and a folding text view. setData hides
 * the row for a null message; otherwise it shows the row and picks its layout from the message's
 * instruct code (13, 11 or 10). setData uses the child views and avatar size set in initChildView.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ChatItemView extends BaseLazyLinearlayout {
    private CircleImageView mHeaderView;
    private ChatFolderTextView mContentView;
    /**
     * Avatar crop size in pixels, 28dp each; while still 0, setData skips cropping.
     */
    private int mHeaderWidth;
    private int mHeaderHeight;

    public ChatItemView(Context context) {
        super(context);
    }

    public ChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.live_room_chat_item_view;
    }

    @Override
    public void initChildView(View root) {
        mHeaderView = root.findViewById(R.id.member_icon_view);
        mContentView = root.findViewById(R.id.name_view);
        mHeaderWidth = Util.dpToPixel(mContext, 28);
        mHeaderHeight = Util.dpToPixel(mContext, 28);
    }

    public void setData(MessageBean messageBean) {
        if (null != messageBean) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            // Empty defaults let a message without a sender still render, so instruct 11 then
            // shows "：" followed by the content.
            String name = "";
            String headerURL = "";
            if (messageBean.getfUser() != null) {
                name = messageBean.getfUser().getName();
                headerURL = messageBean.getfUser().gethUrl();
            }
            String content = messageBean.getContent() != null ? messageBean.getContent().getT() : "";
            // Fold state is cleared on every bind, before any branch sets text.
            mContentView.setFold(false);

            // Code 13 hides the avatar and shows the name plus the content, or the fixed fallback
            // phrase when the content is empty, in color c8. Any code other than 13, 11 or 10
            // leaves the row visible with only the fold reset.
            if (messageBean.getInstruct() == 13) {
                mHeaderView.setVisibility(GONE);
                mContentView.setHeaderText("");
                mContentView.setText(name + " " + (TextUtils.isEmpty(content) ? "进入互动区" : content));
                mContentView.setTextColor(mContext.getResources().getColor(R.color.c8));
            } else if (messageBean.getInstruct() == 11) {
                mHeaderView.setVisibility(VISIBLE);
                mContentView.setTextColor(mContext.getResources().getColor(R.color.white));
                // For name "A" and content "hi" the text is "A：hi" and the header text is "A：".
                String contentText = name + "：" + content;
                mContentView.setHeaderText(name + "：");
                mContentView.setText(contentText);
                // The URL is cropped only once the size is known and it is non-empty; otherwise it
                // is passed unchanged, with default_head as placeholder.
                if (mHeaderWidth > 0 && mHeaderHeight > 0 && !TextUtils.isEmpty(headerURL)) {
                    headerURL = Util.getCropImageUrl(headerURL, mHeaderWidth, mHeaderHeight);
                }
                ImageUtil.displayImage(headerURL, mHeaderView, R.drawable.default_head);
            } else if (messageBean.getInstruct() == 10) {
                mHeaderView.setVisibility(GONE);
                mContentView.setHeaderText("");
                mContentView.setText(!TextUtils.isEmpty(content) ? content : "");
                mContentView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            setVisibility(GONE);
            // Each visibility change is also reported to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(this, GONE);
        }
    }
}
