/*
 * GridView that measures tall enough to show every row, for nesting in a scrolling parent. It can
 * also report touches on empty grid space as unhandled.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 根据子View数目展开GridView
 */
public class CompleteGridView extends BaseGridView {
	private boolean omitInvalidPositionClick = true;

	public CompleteGridView(Context context) {
		super(context);
	}

	public CompleteGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompleteGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setIsOmitInvalidPositionClilkEvent(boolean omitInvalidPositionClick) {
		this.omitInvalidPositionClick = omitInvalidPositionClick;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This is the largest size a MeasureSpec can hold, since its top two bits carry the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (omitInvalidPositionClick && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
			// The grid still sees the event, but returning false lets the parent treat it as
			// unhandled.
			super.onTouchEvent(event);
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}
}
