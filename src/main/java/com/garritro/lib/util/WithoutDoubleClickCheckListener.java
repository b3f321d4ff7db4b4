/*
 * Wraps a callback as a View.OnClickListener. Every click is first reported to the VdsAgent and
 * StatisticsUtil tracking calls. It is then passed on only when a callback is set and
 * ButtonClickUtil.isFastDoubleClick returns false.
 */
package com.garritro.lib.util;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 无双击事件
 */
public class WithoutDoubleClickCheckListener implements View.OnClickListener {

    public interface OnClickListener {
        public void onClickWithoutDoubleCheck(View v);
    }

    private OnClickListener mListener;

    public WithoutDoubleClickCheckListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (null != mListener) {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                mListener.onClickWithoutDoubleCheck(v);
            }
        }
    }

}
