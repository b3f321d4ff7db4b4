/*
 * A linear layout for the tab page header whose onMeasure ignores the parent's height limit, so
 * the header always measures to its full content height.
 */
package com.garritro.lib.ui.fragment.scrolltabholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.garritro.lib.ui.view.BaseLinearLayout;

public class BaseHolderTabHeaderLayout extends BaseLinearLayout {
	private static final String	TAG	= BaseHolderTabHeaderLayout.class.getSimpleName();

	public BaseHolderTabHeaderLayout(final Context context) {
		super(context);
	}

	// 高度不受父布局限制，按内容测量
	@Override
	protected void onMeasure(int widthMeasureSpec, int height) {
		// An UNSPECIFIED height spec of size 0 lets children take their full height even inside a
		// limited scroll view; the width spec is passed through unchanged.
		super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	public BaseHolderTabHeaderLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BaseHolderTabHeaderLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
}
