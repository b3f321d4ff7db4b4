/*
 * Pull-to-refresh container around a recycler view laid out as a staggered grid. The base class
 * asks isReadyForPullStart and isReadyForPullEnd whether a pull may begin at either edge, and both
 * answer false for any other layout manager. The inner recycler view hands each overscroll,
 * together with a scroll range it computes itself, to OverscrollHelper so the container can react
 * at the edges. The per-span position buffer is kept between calls to isLastItemVisible.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garritro.lib.R;
import com.handmark.pulltorefresh.library.view.InnerRecyclerView;

/**
 * 自定义{@link PullToRefreshBase}，增加上拉加载更多
 */
public class PullRefreshRecyclerView extends PullToRefreshBase<PullRefreshRecyclerView.InternalRecyclerView> {

    /**
     * Buffer for each span's last visible position, reused across calls and sized to the span
     * count on first use.
     */
    private int[] arrayPos = null;

    public PullRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullRefreshRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemVisible();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // StaggeredGridLayoutManager 判断是否滑到了顶部
        RecyclerView recyclerView = getRefreshableView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            // With no attached children the list never counts as at the top, so an empty list
            // cannot start a pull-down.
            if (gridLayoutManager.getChildCount() > 0) {
                View firstVisibleChild = gridLayoutManager.getChildAt(0);
                if (firstVisibleChild != null) {
                    // The top is reached only when the first attached child's top edge sits
                    // exactly at zero; a child scrolled partly out has a negative top.
                    return firstVisibleChild.getTop() == 0;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    protected InternalRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        InternalRecyclerView recyclerView = new InternalRecyclerView(context, attrs);
        // A fixed id lets the framework save and restore the recycler's state across configuration
        // changes.
        recyclerView.setId(R.id.recycler);
        return recyclerView;
    }

    public boolean isFirstItemVisible() {
        return false;
    }

    public boolean isLastItemVisible() {
        RecyclerView recyclerView = getRefreshableView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (arrayPos == null) {
                arrayPos = new int[gridLayoutManager.getSpanCount()];
            }
            // StaggeredGridLayoutManager 最后一个可见的ITEM是否为最后一个ITEM
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            // Fills one slot per span with that span's last visible adapter position, which is -1
            // for a span showing nothing.
            gridLayoutManager.findLastVisibleItemPositions(arrayPos);
            int lastVisiblePosition = -1;
            // Takes the largest position across spans. For spans {-1, 7} the first pass stores -1,
            // and the second replaces it with 7 because the stored value is still negative.
            for (int i = 0; i < arrayPos.length; i++) {
                if (lastVisiblePosition < 0) {
                    lastVisiblePosition = arrayPos[i];
                } else {
                    lastVisiblePosition = Math.max(lastVisiblePosition, arrayPos[i]);
                }
            }
            // The child-count check stops an empty adapter from matching, where -1 >= 0 - 1 would
            // otherwise hold. With 10 items and spans ending at {8, 9}, the maximum 9 reaches 10 -
            // 1, so the end counts as visible.
            if (visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                return true;
            }
        }
        return false;
    }

    public final class InternalRecyclerView extends InnerRecyclerView {

        public InternalRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private int getScrollRange() {
            int scrollRange = 0;
            // The range is how far the first child's height exceeds the padded inner height,
            // clamped at zero. A 1200px child in a 1000px view with 20px top and 30px bottom
            // padding gives 1200 - 950 = 250.
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                scrollRange = Math.max(0, child.getHeight()
                        - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return scrollRange;
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                       int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                       boolean isTouchEvent) {
            // The recycler's own overscroll runs first and its result is returned unchanged; the
            // helper, which takes the x delta and offset before the y ones, only lets the pull
            // container respond.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX,
                    scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Does all of the hard work...
            OverscrollHelper.overScrollBy(PullRefreshRecyclerView.this, deltaX, scrollX, deltaY, scrollY,
                    getScrollRange(), isTouchEvent);

            return returnValue;
        }
    }
}
