/*
 * A ViewPager whose swiping can be switched off with setScrollable; both touch hooks report an
 * event as unhandled while it is off, and any exception from the pager's own touch handling is
 * printed and also treated as unhandled.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {

	private boolean mIsScrollable = true;
	
	public BaseViewPager(Context context) {
		super(context);
	}
	
	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Short-circuit: while disabled the pager never sees the event, so no drag can start.
		try {
			return mIsScrollable && super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return mIsScrollable && super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置是否支持滑动切换
	 * @param scrollable
	 */
	public void setScrollable(boolean scrollable) {
		this.mIsScrollable = scrollable;
	}
}
