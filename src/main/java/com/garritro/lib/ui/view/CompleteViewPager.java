/*
 * A ViewPager whose height follows its page content and whose swiping can be switched off.
 * onMeasure locates pages with findViewWithTag and their position as the tag. It measures either
 * every such page, keeping the tallest, or only the current one, and then forces the pager to that
 * exact height. When paging is disabled, the touch and scroll overrides return false, so user
 * drags neither move pages nor are claimed from parent views.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.util.LogUtil;

public class CompleteViewPager extends ViewPager {

    /**
     * When false, touch interception, touch handling and scroll capability checks all report
     * false.
     */
    private boolean pagingEnabled = true;

    /**
     * Selects between sizing to the tallest page (true) and to the current page (false).
     */
    private boolean setMaxHeight;

    private MaxHeightListener mMaxHeightListener;

    public CompleteViewPager(@NonNull Context context) {
        super(context);
    }

    public CompleteViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return pagingEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return pagingEnabled && super.canScrollVertically(direction);
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public boolean isSetMaxHeight() {
        return setMaxHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (setMaxHeight) {
            for (int i = 0; i < getChildCount(); i++) {
                // Pages are looked up by the boxed Integer position, so only pages tagged with
                // their index from 0 to childCount - 1 count; untagged pages are skipped.
                View view = findViewWithTag(i);
                if (view != null) {
                    int h = 0;
                    // UNSPECIFIED height lets each page report its natural height, not one limited
                    // by the pager.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    h = view.getMeasuredHeight();
                    LogUtil.e("CompleteViewPager", "onMeasure  for index [" + i + "] height [" + h + "]");
                    if (height < h) {
                        height = h;
                    }
                }
            }
            // The listener receives the tallest height only when some tagged page measured above
            // zero.
            if (mMaxHeightListener != null) {
                if (height > 0) {
                    mMaxHeightListener.getHeight(height);
                }
            }
        } else {
            int current = getCurrentItem();
            // If no view carries the current index as its tag, height stays 0.
            View childView = findViewWithTag(current);
            if (null != childView) {
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = childView.getMeasuredHeight();
            }
            LogUtil.e("CompleteViewPager", "onMeasure  index [" + current + "] height [" + height + "]");
        }

        // EXACTLY makes the pager take precisely this height; a height of 0 collapses it.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setMaxHeightListener(MaxHeightListener listener) {
        this.mMaxHeightListener = listener;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setSetMaxHeight(boolean setMaxHeight) {
        this.setMaxHeight = setMaxHeight;
    }

    /**
     * Callback through which max-height mode passes the tallest measured page height.
     */
    public interface MaxHeightListener {
        void getHeight(int height);
    }
}
