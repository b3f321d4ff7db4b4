/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   pull-to-refresh ScrollView, under the short name j that older callers use (f.b_2 = mode, f.a_2 = animation style). */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class j extends PullToRefreshBase<ScrollView> {

    public j(Context context) {
        super(context);
    }

    public j(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public j(Context context, com.handmark.pulltorefresh.library.f.b_2 mode) {
        super(context, mode.toMode());
    }

    public j(Context context, com.handmark.pulltorefresh.library.f.b_2 mode,
             com.handmark.pulltorefresh.library.f.a_2 animStyle) {
        super(context, mode.toMode(), animStyle.toAnimationStyle());
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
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
        return child != null && mRefreshableView.getScrollY() >= child.getHeight() - getHeight();
    }
}
