/*
 * A ViewPager whose paging can be switched off and whose height follows the current page. While
 * scrollEnabled is false, touch interception, touch handling and both scroll checks return false,
 * so the pager neither drags nor reports itself as scrollable to its parents. onMeasure finds the
 * page tagged with the current item index, measures it at its natural height, and then fixes the
 * pager to exactly that height.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

class CalendarPager extends ViewPager {
    private boolean scrollEnabled = true;

    public CalendarPager(@NonNull Context context) {
        super(context);
    }

    public CalendarPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean getScrollEnabled() {
        return this.scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && stops at a false flag, so ViewPager's own handling is never reached and no drag
        // can begin.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scrollEnabled && super.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollEnabled && super.canScrollHorizontally(direction);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Pages must carry their Integer position as a tag; if none matches, the height stays 0
        // and the pager collapses.
        View view = findViewWithTag(getCurrentItem());
        if (view != null) {
            // An UNSPECIFIED height lets the page report its full content height, not a height
            // limited by the parent.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
