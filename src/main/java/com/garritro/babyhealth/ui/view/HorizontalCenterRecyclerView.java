/*
 * A horizontal list that keeps items centred. A snap helper settles the child nearest the middle
 * after a drag or fling. A custom layout manager makes smoothScrollToPosition stop with the target
 * at the centre rather than at an edge. When the snapped position changes while scrolling is idle,
 * the OnSnapListener gets the new adapter position. On every scroll step, and on the first two
 * child attachments, each visible child goes to onChildLayout, an empty protected hook here.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRecyclerView;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.util.LogUtil;

public class HorizontalCenterRecyclerView extends BaseRecyclerView {

    private static final String TAG = HorizontalCenterRecyclerView.class.getSimpleName();

    /**
     * RecyclerView 内容Layout管理器
     */
    private LinearLayoutManager layoutManager = null;

    /**
     * Last position reported to the listener. It starts at -1, so the first item to settle counts
     * as a change.
     */
    private int snapPosition = -1;

    private OnSnapListener snapListener = null;

    public interface OnSnapListener {
        void onSnapped(int position);
    }

    public HorizontalCenterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHasFixedSize(true);

        //设置recycleView不裁剪子View
        this.setClipChildren(false);
        // Padding becomes scrollable space rather than a clip edge, so with wide enough padding
        // the first and last items can reach the centre.
        setClipToPadding(false);

        // CenterLayoutManager swaps in its own smooth scroller, so programmatic scrolls also
        // centre their target.
        layoutManager = new CenterLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        //设置center
        LinearSnapHelper linearSmoothScroller = new LinearSnapHelper() {
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                // The snap helper calls this while settling; the super call picks the child whose
                // centre is nearest the list's centre.
                View view = super.findSnapView(layoutManager);

                if (view != null) {
                    int newPosition = layoutManager.getPosition(view);
                    // Reported only once scrolling has stopped and the position differs from the
                    // last report, so settling again on the same item does not notify twice.
                    if (snapPosition != newPosition && getScrollState() == SCROLL_STATE_IDLE) {
                        LogUtil.i(TAG, "findSnapView newPosition[" + newPosition + "]");
                        snapPosition = newPosition;
                        if (snapListener != null) {
                            snapListener.onSnapped(snapPosition);
                        }
                    }
                }

                return view;
            }
        };
        linearSmoothScroller.attachToRecyclerView(HorizontalCenterRecyclerView.this);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs the per-child hook on every scroll step, so children can be restyled as
                // their positions change.
                forEachChild();
            }
        });
    }

    public HorizontalCenterRecyclerView(Context context) {
        this(context, null, 0);
    }

    public HorizontalCenterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Ignores snapPreference and moves the view so its centre meets the box centre.
            // Example: box 0..1000 (centre 500) and view 700..900 (centre 800) give 500 - 800 =
            // -300, a 300 px shift toward the start.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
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
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                 final int position) {
            // A new scroller is built on each call and aimed at the adapter position; the state
            // argument is not used.
            CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            centerSmoothScroller.setTargetPosition(position);
            startSmoothScroll(centerSmoothScroller);
        }
    }

    /**
     * Counts calls to onChildAttachedToWindow(View); after two, children are refreshed only from scroll callbacks.
     */
    private int fixCount = 0;

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);

        // 只在前两次时刷新子View
        if (fixCount < 2) {
            // These attachments come before any scroll event, so the hook runs here for the first
            // children laid out. Every child present is passed, not only the one just attached.
            forEachChild();
            fixCount++;
        }
    }

    protected void forEachChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // i is the index among the currently attached children, not the adapter position.
            onChildLayout(i, child);
        }
    }

    protected void onChildLayout(int position, View child) {

    }

    public void setHorizontalCenterRecyclerViewListener(OnSnapListener listener) {
        // Replaces any earlier listener; null stops notifications.
        snapListener = listener;
    }
}
