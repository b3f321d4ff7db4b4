/*
 * A pull-to-refresh scroll view that adds no behaviour to its library base. Each constructor
 * passes its arguments unchanged to the PullToRefreshScrollView constructor with the same
 * parameters, including mode and animation style.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class BaseRefreshScrollView extends PullToRefreshScrollView {
	public BaseRefreshScrollView(Context context) {
		super(context);
	}

	public BaseRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRefreshScrollView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}
	public BaseRefreshScrollView(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.AnimationStyle animStyle) {
		super(context, mode, animStyle);
	}
}
