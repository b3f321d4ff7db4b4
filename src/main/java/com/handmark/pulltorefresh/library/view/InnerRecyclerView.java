/*
 * Keeps a RecyclerView's scroll position in step with an OuterScroller that owns a shared header.
 * Once register2Outer has stored the outer scroller and an index, each onScrolled event on the
 * list whose index matches the outer's current inner index does two things. It pushes the list's
 * scroll offset to the outer through triggerOuterScroll. It also records where the first child
 * sits relative to the visible header. When the header's visible height changes, or the view is
 * attached again after a detach, performScroll replays the recorded offset with scrollBy. Drawing
 * is clipped below the visible header, and the empty header's top padding follows the outer header
 * height.
 */
package com.handmark.pulltorefresh.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calravo.mhvp.core.InnerScroller;
import com.calravo.mhvp.core.MagicHeaderUtils;
import com.calravo.mhvp.core.OuterScroller;
import com.calravo.mhvp.core.specialview.InnerSpecialViewHelper;
import com.calravo.mhvp.core.util.IntegerVariable;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView that scrolls together with an {@link OuterScroller}.
 */
public class InnerRecyclerView extends RecyclerView implements InnerScroller {

    /**
     * Returned by getInnerScrollY when the list has no children; triggerOuterScroll does not
     * notify the outer scroller on this value.
     */
    private static final int INVALID_RESULT = -1;

    /**
     * A negative mItemPosition means no position has been recorded, so performScroll falls back to
     * scrollToInnerTop.
     */
    protected static final int ORIGIN_ITEM_POSITION = -1;

    protected static final int ORIGIN_ITEM_MARGIN_TOP_2HEADER = 0;

    /**
     * Set while triggerOuterScroll runs so that a nested call returns early instead of reporting a
     * second time.
     */
    private boolean mGettingScrollY = false;

    /**
     * Index under which this list is registered with the outer scroller; it stays -1 until
     * register2Outer runs.
     */
    private int mIndex = -1;

    protected OuterScroller mOuterScroller;

    protected int mItemPosition = ORIGIN_ITEM_POSITION;

    /**
     * Offset of the first child's top below the visible header, as stored by recordScrollPosition;
     * performScroll hands it back to scrollBy.
     */
    protected int mItemMarginTop2Header = ORIGIN_ITEM_MARGIN_TOP_2HEADER;

    /**
     * Visible header height at the last record or replay; syncScroll compares against it to decide
     * whether to scroll.
     */
    protected int mLastHeaderVisibleHeight = 0;

    /**
     * Together with mHasDetached this decides whether safelyPost runs a task inline and whether an
     * attach counts as a reattach.
     */
    boolean mAttached = false;

    boolean mHasDetached = false;
    /**
     * Only getInnerScrollY reads these; a nonzero value in either triggers its height refresh,
     * after which both are reset to zero.
     */
    private int old_LastVisiblePosition;
    private int old_FirstVisiblePosition;

    /**
     * Cleared only by onReAttached, once the view has been made visible and is still attached.
     */
    private boolean mBlockMeasure;

    /**
     * Last state from the scroll listener; zero is idle, so isScrolling is true for any other
     * state.
     */
    private int mScrollState = 0;

    AbsListView.OnScrollListener mOnScrollListener;

    private View mReceiveView;
    private InnerSpecialViewHelper mEmptyViewHelper;
    protected View mEmptyHeader;
    /**
     * The same object is put at index 0 of heights, so changes made by adjustEmptyHeaderHeight are
     * seen through that list.
     */
    private IntegerVariable mEmptyHeaderHeight = new IntegerVariable(0);
    ArrayList<IntegerVariable> heights;
    private LinearLayout mHeaderContainerCompat;

    public InnerRecyclerView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public InnerRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initView calls getContext(), which is only available after the super constructor has
        // run.
        initView();
    }

    /**
     * 检查需要兼容的部分，如overScrollMode属性
     */
    private void checkCompat() {
        checkHeaderAdditionIfNeeded();
        checkScrollModeCompat();
    }

    private void checkHeaderAdditionIfNeeded() {
    }

    private void checkScrollModeCompat() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Creates the list on first use; heights.set(0, …) needs an entry at index 0 to exist once
     * MagicHeaderUtils.f has been called with 1.
     */
    private ArrayList<IntegerVariable> ensureEmptyHeaderHeight() {
        if (heights == null) {
            heights = new ArrayList<IntegerVariable>();
        }
        MagicHeaderUtils.f(heights, 1, IntegerVariable.class);
        heights.set(0, mEmptyHeaderHeight);
        return heights;
    }

    private InnerSpecialViewHelper getEmptyViewHelper() {
        if (mEmptyViewHelper == null) {
            mEmptyViewHelper = new InnerSpecialViewHelper(getContext());
        }
        return mEmptyViewHelper;
    }

    /**
     * Builds heights through ensureEmptyHeaderHeight only while it is still null.
     */
    private ArrayList<IntegerVariable> getHeightsSafely() {
        if (heights == null) {
            ensureEmptyHeaderHeight();
        }
        return heights;
    }

    private void initEmptyHeader() {
        mEmptyHeader = new FrameLayout(getContext());
    }

    private void initView() {
        initEmptyHeader();
        checkCompat();
        // Scroll events are forwarded only while this list is the outer scroller's current inner
        // scroller, so other registered lists do not drive the outer one.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                if (mOuterScroller != null && getScrollerIndex(InnerRecyclerView.this) == mOuterScroller.getCurrentInnerScrollerIndex()) {
                    triggerOuterScroll();
                    // Records position 0 together with the first child's current offset below the
                    // visible header.
                    recordScrollPosition(0);
                }
            }
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                mScrollState = newState;
            }
        });
    }

    private void onReAttached() {
        // Replays the recorded offset; if measuring was blocked, the view is shown and unblocked
        // only when still attached at the moment the task runs.
        safelyPost(new Runnable() {
            @Override
            public void run() {
                performScroll(mItemMarginTop2Header);
                if (isBlockMeasure()) {
                    InnerRecyclerView.this.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(InnerRecyclerView.this, View.VISIBLE);
                    if (mAttached) {
                        setBlockMeasureOf(InnerRecyclerView.this, false);
                    }
                }
            }
        });
    }

    private void safelyPost(Runnable runnable) {
        // Runs the task at once when the view has been detached and is not attached again; in
        // every other state it is queued with post.
        if (!mAttached && mHasDetached) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private void setBlockMeasure(boolean value) {
        mBlockMeasure = value;
    }

    @Override
    public void addHeaderView(View header) {
    }

    @Override
    public void adjustEmptyHeaderHeight() {
        // Nothing happens until an outer scroller is registered, or while its header height is 0.
        if (mEmptyHeader == null || mOuterScroller == null) return;
        if (mOuterScroller.getHeaderHeight() == 0) return;
        // Only a change is applied: the padding update is posted, but the stored height is set
        // right away, so a repeat call before the post runs does not post again. Example: header
        // height 300 with a stored 0 posts a top padding of 300 and stores 300.
        if (mEmptyHeaderHeight.getValue() != mOuterScroller.getHeaderHeight()) {
            post(new Runnable() {
                @Override
                public void run() {
                    mEmptyHeader.setPadding(0, mOuterScroller.getHeaderHeight(), 0, 0);
                }
            });
            mEmptyHeaderHeight.setValue(mOuterScroller.getHeaderHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Clips drawing to the area below the visible part of the header; for example, a visible
        // height of 120 on a view 1000 px tall draws only from 120 to 1000. save and
        // restoreToCount stop the clip from carrying over.
        int count = canvas.save();
        if (mOuterScroller != null)
            canvas.clipRect(0, mOuterScroller.getHeaderVisibleHeight(), getWidth(), getHeight());
        super.draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public int getInnerScrollY() {
        if (getChildCount() == 0) return INVALID_RESULT;
        ArrayList<IntegerVariable> heighs = getHeightsSafely();
        // This refresh resets both cached positions to 0 and calls MagicHeaderUtils.f on the list
        // with 1. It then copies child 0's measured height into entry 0 and sets every later entry
        // to 0; the first loop runs once, for i = 0.
        if (old_FirstVisiblePosition != 0 || old_LastVisiblePosition != 0) {
            old_FirstVisiblePosition = 0;
            old_LastVisiblePosition = 0;
            if (Math.max(heighs.size() - 1, getInvisibleHeaderCount() - 1) < 0) {
                Log.w("TAG", "Warning：heights.size() -1=" + (heights.size() - 1) + ", firstVisiblePosition=" + 0 + ", Some items may not be measured.");
            }
            MagicHeaderUtils.f(heighs, 1, IntegerVariable.class);
            // skip invisible headers
            int invisibleHeaderCount = getInvisibleHeaderCount();
            for (int i = Math.max(0, invisibleHeaderCount); i <= 0; i++) {
                int measuredHeight = getChildAt(i + 0).getMeasuredHeight();
                IntegerVariable integer = heighs.get(i);
                if (measuredHeight != integer.getValue()) integer.setValue(measuredHeight);
            }
            for (int i = 1; i < heighs.size(); i++) {
                IntegerVariable integer = heighs.get(i);
                if (integer.getValue() != 0) integer.setValue(0);
            }
        }
        // The result is how far the first child's top lies above the list's top; a top of -250
        // gives 250, and a top of 40 gives -40.
        int top = getChildAt(0).getTop();
        int sumViewHeight = 0 - top;
        return sumViewHeight;
    }

    @Override
    public OuterScroller getOuterScroller() {
        return mOuterScroller;
    }

    @Override
    public View getReceiveView() {
        return mReceiveView == null ? this : mReceiveView;
    }

    public boolean isBlockMeasure() {
        return mBlockMeasure;
    }

    @Override
    public boolean isScrolling() {
        return mScrollState != 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set after super; an earlier detach makes this a reattach, which replays the
        // recorded scroll.
        mAttached = true;
        if (mHasDetached) {
            onReAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHasDetached = true;
        mAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onRefresh(boolean refreshing) {
        if (mOuterScroller != null)
            mOuterScroller.updateRefreshState(refreshing);
    }

    /**
     * Returns early unless the view is attached and registered. It refreshes
     * mLastHeaderVisibleHeight even when there are no children to scroll.
     */
    public final void performScroll(int scrollOffset) {
        if (!mAttached) {
            return;
        }
        if (mOuterScroller == null) {
            return;
        }
        mLastHeaderVisibleHeight = mOuterScroller.getHeaderVisibleHeight();
        if (getChildAt(0) == null) {
            return;
        }
        if (mItemPosition < 0) {  //未记录位置，滚动到内部顶部
            scrollToInnerTop();
        } else { //重置滑动位置
            // Scrolls by the recorded margin plus the current visible header height; for example,
            // a margin of -50 with a visible height of 200 scrolls by 150 px.
            scrollBy(0, scrollOffset + mLastHeaderVisibleHeight);
        }
    }

    @Override
    public void recordScrollPosition(int positionIndex) {
        mLastHeaderVisibleHeight = mOuterScroller.getHeaderVisibleHeight();
        if (getChildAt(0) == null) return;
        int itemTopAddedMargin = getChildAt(0).getTop();
        mItemPosition = positionIndex;
        mItemMarginTop2Header = itemTopAddedMargin - mLastHeaderVisibleHeight;
    }

    @Override
    public void register2Outer(OuterScroller outer, int index) {
        if (outer == null) return;
        // Registering again with the same outer and index does nothing. Otherwise the list
        // registers itself under the index, passes the outer to the empty view helper and resizes
        // the empty header.
        if (outer == mOuterScroller && mIndex == index) return;
        mIndex = index;
        mOuterScroller = outer;
        mOuterScroller.registerInnerScroller(index, this);
        getEmptyViewHelper().o(mOuterScroller);
        adjustEmptyHeaderHeight();
    }

    @Override
    public void scrollToInnerTop() {
        // Without an outer scroller this defers to scrollToTop; otherwise it scrolls by the
        // header's visible height.
        if (null == mOuterScroller) {
            scrollToTop();
            return;
        }
        getInvisibleHeaderCount();
        scrollBy(0, mOuterScroller.getHeaderVisibleHeight());
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void setContentAutoCompletionColor(int autoCompletionColor) {

    }

    @Override
    public void setCustomEmptyView(View view) {
    }

    @Override
    public void setCustomEmptyViewHeight(int totalCount, int height) {
    }

    @Override
    public void syncScroll() {
        // Replays the recorded offset only while attached, and only when the outer's visible
        // header height differs from the last one seen.
        if (!mAttached) return;
        if (mOuterScroller != null && mOuterScroller.getHeaderVisibleHeight() != mLastHeaderVisibleHeight) {
            performScroll(mItemMarginTop2Header);
        }
    }

    @Override
    public void triggerOuterScroll() {
        if (mGettingScrollY || mOuterScroller == null) {
            return;
        }
        // Guards against re-entering while the offset is measured and reported.
        mGettingScrollY = true;
        final int innerScrollY = getInnerScrollY();
        if (innerScrollY != INVALID_RESULT)
            mOuterScroller.onInnerScroll(mIndex, innerScrollY);
        mGettingScrollY = false;
    }

    private int getInvisibleHeaderCount() {
        return 0;
    }

    /**
     * The scroll listener uses this to compare the list's index with the outer's current index.
     */
    static int getScrollerIndex(InnerRecyclerView innerRecyclerView) {
        return innerRecyclerView.mIndex;
    }

    static void setBlockMeasureOf(InnerRecyclerView innerRecyclerView, boolean b) {
        innerRecyclerView.setBlockMeasure(b);
    }
}
