/*
 * Builds a dialog that shows an avatar and a message and offers a follow button and a close
 * button. The chained setters store public fields that are read only in createContentView, so they
 * take effect only if they are called before the content view is built. Follow clicks go to the
 * registered listener, and only the close button dismisses the dialog.
 */
package com.garritro.babyhealth.biz.coup.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class FollowAfterLikedDialog extends BaseDialogBuilder {

    public interface OnFollowButtonClickListener {
        void onFollowClick();
    }

    public String content;
    public String title;
    public String headUrl;
    public OnFollowButtonClickListener followButtonClickListener;

    public FollowAfterLikedDialog(Context context) {
        super(context);
    }

    /**
     * Does not dismiss, so the dialog stays open after a follow click unless the listener closes
     * it; with no listener, the click does nothing.
     */
    private void onFollowClick(View view) {
        if (followButtonClickListener != null) {
            followButtonClickListener.onFollowClick();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Returns this so calls can be chained, as the other setters do.
     */
    public FollowAfterLikedDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FollowAfterLikedDialog setFollowButtonClickListener(OnFollowButtonClickListener followButtonClickListener) {
        this.followButtonClickListener = followButtonClickListener;
        return this;
    }

    public FollowAfterLikedDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public FollowAfterLikedDialog setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    @Override
    protected View createContentView(Dialog dialog) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_follow_after_like, null);
        // A null or empty content keeps whatever text the layout already defines for R.id.content.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) contentView.findViewById(R.id.content)).setText(content);
        }
        contentView.findViewById(R.id.follow).setOnClickListener(new WithoutDoubleClickCheckListener(this::onFollowClick));
        // R.drawable.default_head is passed as the default image for the head view, for use when
        // headUrl is null or does not load.
        ImageUtil.displayImage(headUrl, (ImageView) contentView.findViewById(R.id.head), R.drawable.default_head);
        contentView.findViewById(R.id.close).setOnClickListener(new WithoutDoubleClickCheckListener(this::onCloseClick));
        return contentView;
    }
}
