/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   pull-to-refresh around an InnerScrollView page of the MagicHeaderViewPager. */
package com.handmark.pulltorefresh.library.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calravo.mhvp.core.InnerScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshInnerScrollView extends PullToRefreshBase<InnerScrollView> {

    public PullToRefreshInnerScrollView(Context context) {
        super(context);
    }

    public PullToRefreshInnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshInnerScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshInnerScrollView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected InnerScrollView createRefreshableView(Context context, AttributeSet attrs) {
        InnerScrollView scrollView = new InnerScrollView(context, attrs);
        scrollView.setId(View.generateViewId());
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = mRefreshableView.getChildAt(0);
        return child != null && mRefreshableView.getScrollY()
                >= child.getHeight() + mRefreshableView.getPaddingTop() - mRefreshableView.getHeight();
    }
}
