/*
 * Builds a dialog that shows a share prompt with optional text and buttons for WeChat Moments,
 * WeChat, Weibo and close. The chained setters store the listener and the text, and
 * createContentView reads them when it builds the view, so the text must be set before that. Each
 * share button passes its SharePlatform to the listener and leaves the dialog open; only the close
 * button dismisses it.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class CollectedShareDialog extends BaseDialogBuilder {

    public OnShareButtonClickListener shareListener;

    public CollectedShareDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained with setContent on the same builder.
     */
    public CollectedShareDialog setShareButtonClickListener(OnShareButtonClickListener listener) {
        this.shareListener = listener;
        return this;
    }

    public CollectedShareDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Read only in createContentView; null or empty keeps the layout's default text.
     */
    public String content;

    @Override
    protected View createContentView(Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_knowledge_collected_share, null);
        if (!TextUtils.isEmpty(content)) {
            ((TextView) view.findViewById(R.id.collected_share_content)).setText(content);
        }
        view.findViewById(R.id.collected_share_wx_circle).setOnClickListener(new WithoutDoubleClickCheckListener(this::onWeixinCircleClick));
        view.findViewById(R.id.collected_share_wx).setOnClickListener(new WithoutDoubleClickCheckListener(this::onWeixinClick));
        view.findViewById(R.id.collected_share_weibo).setOnClickListener(new WithoutDoubleClickCheckListener(this::onWeiboClick));
        view.findViewById(R.id.collected_share_close).setOnClickListener(new WithoutDoubleClickCheckListener(this::onCloseClick));
        return view;
    }

    private void onWeixinCircleClick(View view) {
        // Without a listener a share tap does nothing.
        if (null != shareListener) {
            shareListener.onShareButtonClick(SharePlatform.WEIXIN_CIRCLE);
        }
    }

    private void onWeixinClick(View view) {
        if (null != shareListener) {
            shareListener.onShareButtonClick(SharePlatform.WEIXIN);
        }
    }

    private void onWeiboClick(View view) {
        if (null != shareListener) {
            shareListener.onShareButtonClick(SharePlatform.SINA_WEIBO);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public interface OnShareButtonClickListener {
        void onShareButtonClick(SharePlatform platform);
    }
}
