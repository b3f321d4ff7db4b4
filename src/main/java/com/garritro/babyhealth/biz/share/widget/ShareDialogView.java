/*
 * A bottom-anchored, full-width dialog that shows an image and lets the user share a drawable to
 * Weixin, either to a chat or to the circle, or close the dialog. onCreate inflates the layout,
 * sets the displayed image and wires three click handlers. Two of them call shareToWeixin with
 * scene 1 or 2, which filters double taps, checks that the client is installed and shares the
 * resource held in backgroundResId. setBackgroundRes has an effect only after onCreate has found
 * the image view.
 */
package com.garritro.babyhealth.biz.share.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShareDialogView extends Dialog {

    private static final String TAG = ShareDialogView.class.getSimpleName();

    /**
     * shareToWeixin casts this to Activity, so the dialog must be built with an Activity context
     * or a share tap throws ClassCastException.
     */
    private Context context;

    private LinearLayout weixinLayout;

    private LinearLayout weixinCircleLayout;

    private TextView closeView;

    private ImageView contentImageView;

    /**
     * The resource that is shared; it stays share_qr_img unless setBackgroundRes runs after
     * onCreate.
     */
    private int backgroundResId = R.drawable.share_qr_img;

    /**
     * sceneType goes straight to ShareUtil: the chat layout passes 1 and the circle layout passes
     * 2.
     */
    private void shareToWeixin(View view,int sceneType) {
        // A second tap within the double-click window is dropped before any check or statistics
        // event.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (ShareUtil.isClientInstalled((Activity) context, SharePlatform.WEIXIN)) {
            StatisticsUtil.onEvent(context, "assess", "测评报告1-导向教育公众号-分享按钮点击");
            ShareUtil.shareImageToWX((Activity)context,sceneType,backgroundResId);
        } else {
            // With no client installed nothing is shared; only a toast is shown.
            ToastUtil.show(context, R.string.uninstall_weixin);
        }
    }

    private void initDialog() {
        // Both a tap outside and the back key dismiss the dialog.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    public void setBackgroundRes(int backgroundRes) {
        // Before onCreate the view is null, so the whole call is ignored, including the
        // backgroundResId update; the shared image then stays the default.
        if (contentImageView != null) {
            try {
                this.backgroundResId = backgroundRes;
                contentImageView.setBackgroundResource(backgroundRes);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Any Throwable from the framework dismiss is printed and swallowed, so the close button
        // and other callers never see it.
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_view);
        contentImageView = (ImageView) findViewById(R.id.content_image_view);
        try {
            // This sets the foreground image, which is separate from the background resource that
            // gets shared, so the visible image and the shared one can differ.
            contentImageView.setImageResource(R.drawable.evaluation_qr_bg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        weixinCircleLayout  = (LinearLayout) findViewById(R.id.weixin_circle_layout);
        weixinLayout = (LinearLayout) findViewById(R.id.weixin_layout);
        closeView = (TextView) findViewById(R.id.close_view);

        weixinCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                shareToWeixin(view,2);
            }
        });

        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                shareToWeixin(view,1);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // The window layout is set after super.show(), and the guard skips it when no window
        // exists.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Clearing the decor padding lets the content reach the screen edges at full width.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Every constructor stores the context and calls initDialog, so each instance is cancelable by
     * outside tap and back key.
     */
    public ShareDialogView(@NonNull Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    public ShareDialogView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog();
    }

    protected ShareDialogView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initDialog();
    }
}
