/*
 * ListView measured with an AT_MOST height so large that every item is laid out and none scroll,
 * which suits a list placed inside a scrolling parent.
 */
package com.garritro.lib.ui.view;

import com.garritro.lib.ui.view.BaseListView;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 根据子View数目展开ListView
 */
public class CompleteListView extends BaseListView {

	public CompleteListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompleteListView(Context context) {
		super(context);
	}

	public CompleteListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

}
