package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing. Every constructor passes its arguments unchanged to the superclass, keeping the
 * (Context, AttributeSet) form that layout inflation uses.
 */
public class BaseRefreshScrollView extends com.handmark.pulltorefresh.library.j {
	public BaseRefreshScrollView(Context context) {
		super(context);
	}

	public BaseRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRefreshScrollView(Context context, com.handmark.pulltorefresh.library.f.b_2 mode) {
		super(context, mode);
	}
	public BaseRefreshScrollView(Context context, com.handmark.pulltorefresh.library.f.b_2 mode,
			com.handmark.pulltorefresh.library.f.a_2 animStyle) {
		super(context, mode, animStyle);
	}
}
