/*
 * Wraps a caller's callback as an Android click listener. A click is forwarded only when
 * ButtonClickUtil.isFastDoubleClick reports it is not a fast repeat.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.ButtonClickUtil;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WithoutDoubleClickCheckListener implements View.OnClickListener{

    private OnClickListener mListener;

    public WithoutDoubleClickCheckListener(OnClickListener listener) {
        mListener = listener;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// A null listener means clicks are ignored. VdsAgent.onClick above runs for every click,
		// including dropped ones.
		if (mListener!= null && !ButtonClickUtil.isFastDoubleClick(v)) {
            mListener.onClickWithoutDoubleCheck(v);
		}
	}

    public interface OnClickListener{
        void onClickWithoutDoubleCheck(View v);
    }
}
