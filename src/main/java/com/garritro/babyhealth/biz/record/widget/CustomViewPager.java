/*
 * A ViewPager whose swiping can be switched off. While mIsScrollable is false it neither
 * intercepts nor handles touches, so touches stay with its children. isBeginDragged reads the
 * pager's private drag flag by reflection.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.ui.view.BaseViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends BaseViewPager {

	private boolean mIsScrollable=true;//是否允许滑动的标志位

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isBeginDragged(){
		Field field;
		boolean mDragged=false;
		try {

			// Reads a private field of ViewPager by name. If the field is missing or cannot be
			// read, the error is printed and false is returned.
			field = ViewPager.class.getDeclaredField("mIsBeingDragged");
			field.setAccessible(true);
			Object obj = field.get(this);
			if (obj != null) {
				mDragged=((Boolean)obj).booleanValue();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return mDragged;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.mIsScrollable) {
			return super.onInterceptTouchEvent(event);

		}
		return false;//是否拦截子控件的事件--false不拦截--true拦截并消费掉（调用自身的onTouchEvent）
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.mIsScrollable) {
			return super.onTouchEvent(event);

		}
		return false;
	}

	@Override
	public void setScrollable(boolean b){
		mIsScrollable=b;
	}

	public boolean isScrollEnabled() {
		return mIsScrollable;
	}
}
