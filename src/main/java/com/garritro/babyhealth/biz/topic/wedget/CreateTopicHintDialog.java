/*
 * Shows a full-screen dialog that invites the user to create a topic. The create button either
 * opens topic creation or defers to the login check, then dismisses the dialog and logs an
 * analytics event. The close button only dismisses. Both handlers report the click to analytics
 * first and ignore fast repeated taps. The window is stretched to fill the screen inside show(),
 * after the superclass has shown it.
 */
package com.garritro.babyhealth.biz.topic.wedget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 创建话题的提示弹窗
 */
public class CreateTopicHintDialog extends Dialog {

    /**
     * Kept for the login check and the event logging inside the create-button handler, which run
     * after onCreate.
     */
    private Context context;
    private ImageView closeImage;
    private TextView createTopicText;

    public CreateTopicHintDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_topic_hint_dialog);
        createTopicText = (TextView) findViewById(R.id.create_topic_tv);
        closeImage = (ImageView) findViewById(R.id.close_iv);

        createTopicText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The double-click guard runs after the click is reported, so a rejected fast tap
                // is still counted by analytics but does nothing else.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // When the login check returns true, opening the create page is skipped. The
                    // dialog is still dismissed and the event still logged.
                    if (!Util.needLoginBundleShipCode(context, "/topic/create", null)) {
                        RouterUtil.openTopicCreate();
                    }
                    dismiss();
                    StatisticsUtil.onEvent(context, "topic_grand", "创建一个话题按钮");
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // MATCH_PARENT in both directions, together with zeroing the decor view padding, lets the
        // layout cover the whole window without the inset the dialog style would otherwise leave.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mWindow.setAttributes(lp);
    }
}
