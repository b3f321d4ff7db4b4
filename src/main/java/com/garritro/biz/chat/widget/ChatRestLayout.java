/*
 * Shows and hides the chat screen's rest panel and turns a tap on its wake text into a jump to the
 * hyperlink's skip target. bindViews must run first, because it looks up the three views from the
 * activity and installs the click listener. After that, show and hide only change visibility and
 * update text. The listener reads the hyperlink field at tap time, so a tap uses the link passed
 * to the latest show.
 */
package com.garritro.biz.chat.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 打盹显示布局
 */

public class ChatRestLayout {

    private Activity activity;

    /** 打盹布局*/
    private LinearLayout restLayout;
    /** 叫醒文本按钮*/
    private TextView wakeView;
    /** 提示文本*/
    private TextView hintView;

    /** 超连接*/
    private HyperlinkBean hyperlink;

    /** 提示文本*/
    private String hintText;

    /**
     * Uses GONE, so the panel gives up its layout space; VdsAgent is told of each visibility
     * change for tracking.
     */
    public void hide(){
        restLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(restLayout, View.GONE);
    }

    public void bindViews(Activity activity) {
        this.activity = activity;
        restLayout = (LinearLayout) this.activity.findViewById(R.id.chat_rest_ll);
        wakeView =  (TextView) this.activity.findViewById(R.id.wake_tv);
        hintView = (TextView) this.activity.findViewById(R.id.chat_rest_hint_tv);

        wakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Repeated taps inside the utility's fast-click window are dropped before any jump
                // or event is logged.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Before the first show, hyperlink is null, so a tap only records the click.
                if (hyperlink != null && activity != null) {
                        //进行跳转
                        ComponentModelUtil.openSkip(activity,hyperlink.getSkipModel());
                        StatisticsUtil.onEvent(activity,"yxy_AI","叫醒机器人");
                        StatisticsUtil.onGioEvent(new GIOInfo("call_viprobot"));
                }
            }
         });


    }

    public void show(HyperlinkBean hyperlink,String hintText) {
        this.hyperlink = hyperlink;
        this.hintText = hintText;

        restLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(restLayout, View.VISIBLE);

        // Text is replaced only when the new value is non-empty, so a null or empty value keeps
        // the text the view already shows.
        if (this.hyperlink!=null && !TextUtils.isEmpty(this.hyperlink.getText())) {
            wakeView.setText(this.hyperlink.getText());
        }

        if (!TextUtils.isEmpty(this.hintText)) {
            hintView.setText(hintText);
        }
    }



}
