/*
 * A horizontal RecyclerView that snaps the item nearest its centre into place and reports that
 * item as selected. The constructor installs a horizontal CenterLayoutManager, whose smooth
 * scroller lines up a target item's centre with the list's centre. It also installs a
 * LinearSnapHelper whose findSnapView override calls onPositionSelected once the list is idle on a
 * new item. mSelectedPosition is shared between the snap helper and the listener, and a callback
 * fires only when the snapped position differs from it. Every scroll, and the first two child
 * attachments, run updateChildren, which passes each attached child to the overridable updateChild
 * hook.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.lib.util.LogUtil;

/**
 * 支持横向自动居中的RecyclerView
 */
public class HorizontalCenterRecyclerView extends BaseRecyclerView {

    private static final String TAG = HorizontalCenterRecyclerView.class.getSimpleName();

    private LinearLayoutManager mLayoutManager = null;

    /**
     * -1 means nothing has been reported yet, so a first snap onto position 0 still differs and is
     * reported.
     */
    private int mSelectedPosition = -1;

    public interface HorizontalCenterRecyclerViewListener {

        void onPositionSelected(int pos);

    }

    private HorizontalCenterRecyclerViewListener mHorizontalCenterRecyclerViewListener = null;

    /**
     * Counts the refreshes caused by attachment; once it reaches 2, only scrolling triggers
     * updateChildren.
     */
    private int mUpdateChildCount = 0;

    public HorizontalCenterRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // 前两次有child添加到Window上时刷新一次所有子控件
        if(mUpdateChildCount < 2) {
            updateChildren();
            mUpdateChildCount++;
        }
    }

    public void setHorizontalCenterRecyclerViewListener(HorizontalCenterRecyclerViewListener horizontalCenterRecyclerViewListener) {
        mHorizontalCenterRecyclerViewListener = horizontalCenterRecyclerViewListener;
    }

    public HorizontalCenterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalCenterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHasFixedSize(true);
        // Turning off both kinds of clipping lets children draw into the padding and outside their
        // own bounds.
        setClipChildren(false);
        setClipToPadding(false);
        mLayoutManager = new CenterLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(mLayoutManager);

        // SnapHelper calls findSnapView both when it works out a fling target and after scrolling
        // stops. The SCROLL_STATE_IDLE check makes only the settled position count as a selection.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper(){
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snapView = super.findSnapView(layoutManager);
                if(snapView != null){
                    int newPosition = layoutManager.getPosition(snapView);
                    if(mSelectedPosition != newPosition){
                        if (getScrollState() == SCROLL_STATE_IDLE) {
                            LogUtil.i(TAG, "findSnapView newPosition[" + newPosition + "]");
                            mSelectedPosition = newPosition;
                            if(mHorizontalCenterRecyclerViewListener != null) {
                                mHorizontalCenterRecyclerViewListener.onPositionSelected(mSelectedPosition);
                            }
                        }
                    }
                }
                return snapView;
            }
        };
        // Attaching registers the helper's own scroll and fling listeners on this view, so
        // snapping runs alongside the listener added below.
        linearSnapHelper.attachToRecyclerView(this);

        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step, so updateChild sees each visible child at its current
                // offset.
                updateChildren();
            }
        });
    }

    /**
     * The position handed to updateChild is the child's index among attached views, not its
     * adapter position.
     */
    protected void updateChildren() {
        for(int i = 0; i < getChildCount(); i++) {
            updateChild(i, getChildAt(i));
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void updateChild(int position, View child) {

    }

    public class CenterLayoutManager extends LinearLayoutManager {

        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView,
                                           RecyclerView.State state, int position) {
            // The state argument is ignored; each call starts a fresh CenterSmoothScroller aimed
            // at the given adapter position.
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        /**
         * 将目标item滚动到居中位置
         */
        private class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the shift that brings the view's centre onto the box's centre, ignoring
                // snapPreference. Example: for a box from 0 to 1000 (centre 500) and a view from
                // 100 to 300 (centre 200), the result is 300, which moves the view right by 300.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }
}
