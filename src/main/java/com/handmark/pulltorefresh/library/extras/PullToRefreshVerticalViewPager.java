/*
 * Vertical pull-to-refresh wrapper around a ViewPager that does not decide by itself when a pull
 * may start. Both readiness checks defer to a callback set by the caller, and without one no pull
 * is allowed at either end. Each scrollTo also reports the new vertical offset to an optional
 * scroll listener.
 */
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Px;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshVerticalViewPager extends PullToRefreshBase<ViewPager> {

    private PullToRefreshViewPagerCallback mPullToRefreshViewPagerCallback = null;

    private PullToRefreshListView.OnPullScrollListener mOnPullScrollListener = null;


    public PullToRefreshVerticalViewPager(Context context) {
        super(context);
    }


    public PullToRefreshVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Answers false while no callback is set, so pulling up stays blocked until
        // setPullToRefreshViewPagerCallback supplies one.
        if (mPullToRefreshViewPagerCallback != null) {
            return mPullToRefreshViewPagerCallback.isReadyForPullEnd2();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (mPullToRefreshViewPagerCallback != null) {
            return mPullToRefreshViewPagerCallback.isReadyForPullStart2();
        }
        return false;
    }

    @Override
    public void scrollTo(@Px int x, @Px int y) {
        // The scroll is applied before the listener is called, so it receives the vertical offset
        // y already in effect; the x offset is not passed on.
        super.scrollTo(x, y);
        if (mOnPullScrollListener != null) {
            mOnPullScrollListener.a(y);
        }
    }

    public void setOnPullScrollListener(PullToRefreshListView.OnPullScrollListener onPullScrollListener) {
        mOnPullScrollListener = onPullScrollListener;
    }

    public void setPullToRefreshViewPagerCallback(PullToRefreshViewPagerCallback pullToRefreshViewPagerCallback) {
        mPullToRefreshViewPagerCallback = pullToRefreshViewPagerCallback;
    }

    @Override
    protected ViewPager createRefreshableView(Context context, AttributeSet attrs) {
        ViewPager viewPager = new ViewPager(context, attrs);
        // A fixed id lets the framework save and restore the pager's state, such as its current
        // page.
        viewPager.setId(R.id.viewpager);
        return viewPager;
    }

    /**
     * Implemented by the caller; its two methods are consulted each time the base class asks
     * whether a pull may begin at the start or the end.
     */
    public interface PullToRefreshViewPagerCallback {
        boolean isReadyForPullStart2();
        boolean isReadyForPullEnd2();
    }
}
