/*
 * Wraps a DiscoverScrollView in the pull-to-refresh base so it can be pulled vertically from its
 * top or bottom. The base gets the inner view from createRefreshableView. It then checks
 * isReadyForPullStart and isReadyForPullEnd against the inner view's scroll offset to decide when
 * a drag becomes a pull. The inner subclass also passes each over-scroll to OverscrollHelper, so
 * the pull layouts can react when the content is over-scrolled at an edge.
 */
package com.garritro.lib.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.garritro.lib.R;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BaseRefreshDiscoverScrollView extends PullToRefreshBase<DiscoverScrollView> {

    public BaseRefreshDiscoverScrollView(Context context) {
        super(context);
    }

    public BaseRefreshDiscoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshDiscoverScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    public BaseRefreshDiscoverScrollView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected DiscoverScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // The inner subclass is used instead of a plain DiscoverScrollView so that over-scroll
        // events reach the pull-to-refresh layer.
        DiscoverScrollView scrollView = new InternalScrollViewSDK9(context, attrs);

        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View scrollViewChild = mRefreshableView.getChildAt(0);
        // Ready once scrolled to the bottom, measured against this outer view's height. A 2000 px
        // child in an 800 px view is ready from scrollY 1200. A child shorter than the view gives
        // a negative limit, so it is ready at any offset. With no child it is never ready.
        return null != scrollViewChild && mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @TargetApi(9)
    final class InternalScrollViewSDK9 extends DiscoverScrollView {

        public InternalScrollViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // Super runs first, so normal scrolling is kept and its result is the value returned.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);

            OverscrollHelper.overScrollBy(BaseRefreshDiscoverScrollView.this,
                deltaX, scrollX, deltaY, scrollY, getMaxScrollY(), isTouchEvent);

            return returnValue;
        }

        /**
         * Height of the content that lies outside the visible area, or 0 when there is no child.
         */
        private int getMaxScrollY() {
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                // Example: a 1500 px child in a 900 px view with 50 px top and bottom padding
                // gives 1500 - 800 = 700; a child that fits gives 0 rather than a negative value.
                return Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return 0;
        }
    }
}
