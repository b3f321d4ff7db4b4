/*
 * Click listener base class that passes a click on to onNoDoubleClick only when more than
 * MIN_CLICK_TIME milliseconds have passed since the last accepted click; subclasses put their
 * action in onNoDoubleClick.
 */
package com.sdk.mobile.manager.login;

import android.view.View;

import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 防止按钮重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_TIME = 1000;//两次点击按钮之间的点击间隔不能少于1000毫秒
    private long lastClickTime = 0;
    public abstract void onNoDoubleClick(View v);


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        long currentTime = System.currentTimeMillis();
        // Blocked clicks do not reset the timer, so clicks at t, t+800 and t+1001 ms run the first
        // and the third; Math.abs also lets a click through after the clock jumps backward.
        if (Math.abs(currentTime - lastClickTime) > MIN_CLICK_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
