/*
 * A header linear layout that measures its height with no parent limit, so it always takes the
 * full height of its content.
 */
package com.garritro.babyhealth.ui.fragment.scrolltabholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.garritro.lib.ui.view.BaseLinearLayout;

/**
 * 头部
 */
public class BaseHolderTabHeaderLayout extends BaseLinearLayout {
	
	@SuppressWarnings("unused")
	private static final String logTag = BaseHolderTabHeaderLayout.class.getSimpleName();

	public BaseHolderTabHeaderLayout(Context context) {
		super(context);
	}

	public BaseHolderTabHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BaseHolderTabHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// keep wrap content
		super.onMeasure(widthMeasureSpec, 0);
	}
	
}
