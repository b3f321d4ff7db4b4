/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a ScrollView page under the shared header: its top padding keeps the content below the header. */
package com.calravo.mhvp.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView implements InnerScroller {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /** a(): scrolling started; onStop(): scrolling came to rest. */
    public interface OnScrollStateChangedListener {
        void a();

        void onStop();
    }

    /** Tracks whether the view is scrolling; b() gives the current state. */
    public static class ScrollStateHelper {
        public enum ScrollState {
            IDLE, SCROLLING
        }

        private ScrollState mState = ScrollState.IDLE;

        public ScrollState b() {
            return mState;
        }

        void set(ScrollState state) {
            mState = state;
        }
    }

    private static final long STOP_DELAY_MS = 100;

    private final ScrollStateHelper mScrollStateHelper = new ScrollStateHelper();
    private OnScrollChangedListener mOnScrollChangedListener;
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    private OuterScroller mOuterScroller;
    private int mIndex = -1;
    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            mScrollStateHelper.set(ScrollStateHelper.ScrollState.IDLE);
            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener.onStop();
            }
        }
    };

    public InnerScrollView(Context context) {
        this(context, null);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public ScrollStateHelper getScrollStateHelper() {
        return mScrollStateHelper;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        mOnScrollStateChangedListener = listener;
    }

    /** Replaces the single child of this scroll view. */
    public void setContentView(View content) {
        removeAllViews();
        if (content != null) {
            addView(content);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollStateHelper.b() == ScrollStateHelper.ScrollState.IDLE) {
            mScrollStateHelper.set(ScrollStateHelper.ScrollState.SCROLLING);
            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener.a();
            }
        }
        removeCallbacks(mStopCheck);
        postDelayed(mStopCheck, STOP_DELAY_MS);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        triggerOuterScroll();
    }

    @Override
    public void addHeaderView(View header) {
    }

    @Override
    public void adjustEmptyHeaderHeight() {
        if (mOuterScroller != null && getPaddingTop() != mOuterScroller.getHeaderHeight()) {
            setPadding(getPaddingLeft(), mOuterScroller.getHeaderHeight(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public int getInnerScrollY() {
        return getScrollY();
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
        return mScrollStateHelper.b() != ScrollStateHelper.ScrollState.IDLE;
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
        scrollTo(0, 0);
    }

    @Override
    public void scrollToTop() {
        scrollTo(0, 0);
    }

    @Override
    public void setContentAutoCompletionColor(int color) {
    }

    @Override
    public void setCustomEmptyView(View view) {
    }

    @Override
    public void setCustomEmptyViewHeight(int totalCount, int height) {
    }

    /** Brings this page to the scroll position that matches the header as the current page left it. */
    @Override
    public void syncScroll() {
        if (mOuterScroller == null) {
            return;
        }
        int hidden = mOuterScroller.getHeaderHeight() - mOuterScroller.getHeaderVisibleHeight();
        if (getScrollY() < hidden || hidden == 0) {
            scrollTo(0, hidden);
        }
    }

    @Override
    public void triggerOuterScroll() {
        if (mOuterScroller != null && mIndex == mOuterScroller.getCurrentInnerScrollerIndex()) {
            mOuterScroller.onInnerScroll(mIndex, getInnerScrollY());
        }
    }
}
