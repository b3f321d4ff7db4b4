/*
 * Base for each tab's list fragment under a shared header. onScroll tracks the list's first
 * visible item and the first child's top offset, and reports them to an UpdateListener while this
 * tab is visible. Pull distances are forwarded through onPositionChanged. A target set by
 * setScrollOffset, capped by the placeholder header's height, is applied once after
 * setUserVisibleHint: the list jumps to row 0 and smooth-scrolls by the target 100 ms later. The
 * place view is null until onViewCreated inserts the placeholder header.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vcourse.UpdateListener;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;

public abstract class VCourseBaseFragment<T, E> extends BaseRefreshFragment<T, E> {
    private int scrollTop = 0;
    private int firstVisibleItem = 0;
    /**
     * Pixel offset to scroll to after a tab switch. 0 means nothing is pending, and onScroll
     * resets it to 0 once the list reaches it.
     */
    private int scrollTarget = 0;
    private boolean scrollPending = false;
    private RelativeLayout placeView;
    private int placeHeight;
    protected int tabIndex;
    protected UpdateListener updateListener;

    private void scrollByTarget() {
        refreshListView.getRefreshableView().smoothScrollBy(scrollTarget, 0);
    }

    private void smoothScrollToTop() {
        refreshListView.getRefreshableView().smoothScrollToPositionFromTop(0, 0);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public View getPlaceView() {
        return placeView;
    }

    public int getPlaceHeight() {
        return placeHeight;
    }

    /**
     * The list under the shared header; the header hands its touches on to it.
     */
    public ViewGroup getBottomViewGroup() {
        return refreshListView;
    }

    /**
     * True while this tab is the page the user sees.
     */
    public boolean isFirstPage() {
        return getUserVisibleHint();
    }

    /**
     * A load needs a network; loading more also needs paging on.
     */
    protected boolean canLoad(boolean loadMore) {
        return Util.hasNetwork(activity) && (!loadMore || getPagingEnabled());
    }

    /**
     * 第一项可见且滚动距离小于监听者给出的位置时返回true
     */
    public boolean canLoadMore() {
        // Also false when no listener has been set.
        return firstVisibleItem == 0 && updateListener != null && scrollTop < updateListener.getPosition();
    }

    public void resetScroll() {
        firstVisibleItem = 0;
        scrollTop = 0;
        scrollToTopWithDelay();
    }

    /**
     * The instant jump to row 0 comes first; the smooth scroll to the top runs 100 ms later.
     */
    public void scrollToTopWithDelay() {
        if(refreshListView != null){
            refreshListView.getRefreshableView().setSelection(0);

            refreshListView.postDelayed(this::smoothScrollToTop, 100);
        }
    }

    public void setScrollOffset(int top) {
        scrollTarget = top;
        // The target is capped first at placeHeight and then at the place view's measured height;
        // a cap of 0 is skipped. With top 500, placeHeight 300 and a measured height of 250, the
        // target becomes 250.
        if (placeHeight != 0 && top > placeHeight) {
            scrollTarget = placeHeight;
        }

        if (placeView != null) {
            //不超过已测量的占位头部高度
            if (scrollTarget > placeView.getMeasuredHeight() && placeView.getMeasuredHeight() != 0) {
                scrollTarget = placeView.getMeasuredHeight();
            }
        }
    }

    public void setScrollable(boolean canScroll) {
        if (refreshListView != null) {
            refreshListView.setIsScrollable(canScroll);
        }
    }

    public void setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * Records the flag so that the next onScroll can apply the pending offset.
     */
    @Override
    public void setUserVisibleHint(boolean needScrollToTop) {
        super.setUserVisibleHint(needScrollToTop);
        this.scrollPending = needScrollToTop;
    }

    public void setPlaceHeight(int placeHeight) {
        this.placeHeight = placeHeight;
        if (scrollTarget > placeHeight) {
            scrollTarget = placeHeight;
        }
    }

    public void updatePlaceChild(View view, boolean add) {
        if (placeView != null) {
            if (add) {
                placeView.addView(view);
            } else {
                placeView.removeView(view);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstItem, int visibleCount, int totalCount, int extra) {
        if (view != null && view.getChildCount() > 0) {
            // The absolute top of the first visible child is used as the scroll offset within that
            // row.
            int offsetTop = Math.abs(view.getChildAt(0).getTop());

            this.firstVisibleItem = firstItem;

            scrollTop = offsetTop;

            // The first scroll after setUserVisibleHint(true) only applies the pending target and
            // reports nothing to the listener.
            if (scrollPending) {
                scrollPending = false;
                if (canLoadMore() && scrollTarget != scrollTop) {
                    scrollToTopIfNeeded();
                }
                return;
            }
            // Reaching the target exactly clears it, so later scrolls are reported normally.
            if (offsetTop == scrollTarget) {
                scrollTarget = 0;
            }

            // While a target is pending, a scroll resting at offset 0 is not reported, so the jump
            // to row 0 made before scrolling by the target is not passed on.
            if (updateListener != null && isFirstPage() && (scrollTop != 0 || scrollTarget <= 0)) {
                updateListener.onScrollChanged(offsetTop, tabIndex, firstItem);
            }
        }
    }

    @Override
    public void onScrollStateChange(AbsListView view, int scrollState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = refreshListView.getRefreshableView();
        View header = LayoutInflater.from(activity).inflate(R.layout.taboo_list_header, listView, false);
        // The list's default header is replaced with the layout holding place_view, which
        // updatePlaceChild fills and empties.
        listView.removeHeaderView(refreshListView.getUnusedHeaderView());
        listView.addHeaderView(header);
        placeView = (RelativeLayout)header.findViewById(R.id.place_view);

        refreshListView.setOnPullScrollListener(this::notifyPullScroll);

        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
    }

    private void notifyPullScroll(int top) {
        if (updateListener != null) {
            updateListener.onPositionChanged(top);
        }
    }

    public void scrollToTopIfNeeded() {
        // Does nothing without a target or with an empty adapter. The target is scrolled relative
        // to row 0, which is selected just before.
        if (refreshListView != null && scrollTarget != 0 && createAdapter() != null && createAdapter().getCount() > 0) {
            refreshListView.getRefreshableView().setSelection(0);

            refreshListView.postDelayed(this::scrollByTarget, 100);
        }
    }
}
