/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a ListView page under the shared header: its top padding keeps the rows below the header. */
package com.calravo.mhvp.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class InnerListView extends ListView implements InnerScroller {

    private OuterScroller mOuterScroller;
    private int mIndex = -1;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private View mEmptyView;

    public InnerListView(Context context) {
        this(context, null);
    }

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        triggerOuterScroll();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        triggerOuterScroll();
    }

    @Override
    public void adjustEmptyHeaderHeight() {
        if (mOuterScroller != null && getPaddingTop() != mOuterScroller.getHeaderHeight()) {
            setPadding(getPaddingLeft(), mOuterScroller.getHeaderHeight(), getPaddingRight(), getPaddingBottom());
        }
    }

    /** How far the rows have moved up under the header; past the first row it counts as fully scrolled. */
    @Override
    public int getInnerScrollY() {
        if (getChildCount() == 0) {
            return 0;
        }
        if (getFirstVisiblePosition() > 0) {
            return Integer.MAX_VALUE / 2;
        }
        return getPaddingTop() - getChildAt(0).getTop();
    }

    @Override
    public OuterScroller getOuterScroller() {
        return mOuterScroller;
    }

    @Override
    public View getReceiveView() {
        return this;
    }

    @Override
    public boolean isScrolling() {
        return mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    @Override
    public void onRefresh(boolean refreshing) {
        if (mOuterScroller != null) {
            mOuterScroller.updateRefreshState(refreshing);
        }
    }

    @Override
    public void recordScrollPosition(int positionIndex) {
    }

    @Override
    public void register2Outer(OuterScroller outer, int index) {
        if (outer == null || (outer == mOuterScroller && index == mIndex)) {
            return;
        }
        mOuterScroller = outer;
        mIndex = index;
        outer.registerInnerScroller(index, this);
        adjustEmptyHeaderHeight();
    }

    @Override
    public void scrollToInnerTop() {
        setSelectionFromTop(0, getPaddingTop());
    }

    @Override
    public void scrollToTop() {
        setSelection(0);
    }

    @Override
    public void setContentAutoCompletionColor(int color) {
    }

    @Override
    public void setCustomEmptyView(View view) {
        mEmptyView = view;
        setEmptyView(view);
    }

    @Override
    public void setCustomEmptyViewHeight(int totalCount, int height) {
        if (mEmptyView != null && mEmptyView.getLayoutParams() != null) {
            mEmptyView.getLayoutParams().height = height;
            mEmptyView.requestLayout();
        }
    }

    @Override
    public void syncScroll() {
        if (mOuterScroller == null) {
            return;
        }
        int hidden = mOuterScroller.getHeaderHeight() - mOuterScroller.getHeaderVisibleHeight();
        if (getInnerScrollY() < hidden || hidden == 0) {
            setSelectionFromTop(0, getPaddingTop() - hidden);
        }
    }

    @Override
    public void triggerOuterScroll() {
        if (mOuterScroller != null && mIndex == mOuterScroller.getCurrentInnerScrollerIndex()) {
            mOuterScroller.onInnerScroll(mIndex, getInnerScrollY());
        }
    }
}
