/*
 * A frame layout that passes touches on to its first child, working with a CustomViewPager. The
 * normal dispatch result is kept only when it consumed the event and the pager allows scrolling.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.garritro.babyhealth.biz.record.widget.CustomViewPager;

public class TestFrameLayout extends FrameLayout {


    public TestFrameLayout(@NonNull Context context)  {
        super(context);
    }

    public TestFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Read only in dispatchTouchEvent; while it is null, every event is also dispatched to the
     * first child.
     */
    private CustomViewPager pager;
    public void setPager(CustomViewPager pager){
        this.pager = pager;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        // Requires at least one child, since getChildAt(0) is dereferenced. With the pager's
        // scrolling disabled, the first child gets the event even when the normal dispatch
        // consumed it.
        if (dispatchTouchEvent && (pager!=null && pager.isScrollEnabled()) ){

            return dispatchTouchEvent;
        }else {
            // 未被消费时再交给第一个子视图处理
            return getChildAt(0).dispatchTouchEvent(ev);
        }

    }



}
