/*
 * Builder base that replaces its context with the topmost undestroyed activity whenever
 * initContext runs, and will not show over splash or introduce screens.
 */
package com.garritro.lib.ui.dialog;

import android.content.Context;

import com.garritro.biz.BaseSplashActivity;
import com.garritro.biz.registerlogin.BaseIntroduceActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

public abstract class FreeDialogBuilder extends BaseDialogBuilder {

	private static final String TAG = "FreeDialogBuilder";

	public FreeDialogBuilder(Context context) {
		super(context);
	}

	@Override
	protected void initContext() {
		context = Util.getTopUnDestroyActivity();
	}

	/**
	 * 是否能显示
	 *
	 * @return boolean
	 */
	@Override
	public boolean canDismiss() {
		// The context is refreshed here so the screen check sees the current top activity; the
		// parent check runs only if that check passes.
		initContext();
		boolean result = !(context instanceof BaseSplashActivity) && !(context instanceof BaseIntroduceActivity);
		if(result) {
			result = super.canDismiss();
		}
		LogUtil.i(TAG, "isShow result[" + result + "] context[" + context + "]");
		return result;
	}
}
