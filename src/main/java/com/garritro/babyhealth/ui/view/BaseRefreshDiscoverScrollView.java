/*
 * A pull-to-refresh container whose scrolling content is a DiscoverScrollView, pulled only
 * vertically. The library calls createRefreshableView to build the inner view. It then checks
 * isReadyForPullStart and isReadyForPullEnd to decide when a drag past either edge becomes a pull.
 * On API 9 and above, the inner view also reports its overscroll back to this container through
 * OverscrollHelper.
 */
package com.garritro.babyhealth.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BaseRefreshDiscoverScrollView extends PullToRefreshBase
{
    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection()
    {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attributeset)
    {
        return createScrollView(context, attributeset);
    }

    public BaseRefreshDiscoverScrollView(Context context)
    {
        super(context);
    }

    public BaseRefreshDiscoverScrollView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public BaseRefreshDiscoverScrollView(Context context, PullToRefreshBase.Mode mode)
    {
        super(context, mode);
    }

    public BaseRefreshDiscoverScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animationStyle)
    {
        super(context, mode, animationStyle);
    }

    protected DiscoverScrollView createScrollView(Context context, AttributeSet attributeset)
    {
        DiscoverScrollView discoverscrollview;
        // API 9 and above get the subclass that forwards overScrollBy; older versions get a plain
        // DiscoverScrollView.
        if (Build.VERSION.SDK_INT >= 9)
            discoverscrollview = new InternalScrollViewSDK9(context, attributeset);
        else
            discoverscrollview = new DiscoverScrollView(context, attributeset);
        discoverscrollview.setId(R.id.scrollview);
        return discoverscrollview;
    }

    @Override
    protected boolean isReadyForPullStart()
    {
        // A pull from the start is allowed only when the content sits exactly at its top.
        return ((DiscoverScrollView)mRefreshableView).getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd()
    {
        boolean isReady = false;
        // With no child there is nothing to scroll, so the method returns false. The bottom test
        // compares against this container's height. For example, a 2000 px child in an 800 px
        // container is ready once scrollY reaches 1200.
        View child = ((DiscoverScrollView)mRefreshableView).getChildAt(0);
        if(child != null)
            if(((DiscoverScrollView)mRefreshableView).getScrollY() >= child.getHeight() - getHeight())
                isReady = true;
        return isReady;
    }

    /**
     * This is an inner, non-static class, so it can pass the enclosing container to
     * OverscrollHelper.
     */
    @TargetApi(9)
    final class InternalScrollViewSDK9 extends DiscoverScrollView
    {
        public InternalScrollViewSDK9(Context context, AttributeSet attributeset)
        {
            super(context, attributeset);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent)
        {
            // The superclass result is returned unchanged; the helper call after it does not
            // affect what this method returns.
            boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            // The helper takes deltaX, scrollX, deltaY, scrollY, so deltaY and scrollX swap places here.
            OverscrollHelper.overScrollBy(BaseRefreshDiscoverScrollView.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(), isTouchEvent);
            return returnValue;
        }

        /**
         * The maximum vertical scroll is the child height minus the content area (height less top
         * and bottom padding), floored at 0. A 1500 px child in a 1000 px view with 20 px padding
         * on each side gives 1500 - 960 = 540. A child shorter than the area gives 0.
         */
        private int getScrollRange()
        {
            int scrollRange = 0;
            if(getChildCount() > 0)
            {
                View child = getChildAt(0);
                scrollRange = Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return scrollRange;
        }
    }

}
