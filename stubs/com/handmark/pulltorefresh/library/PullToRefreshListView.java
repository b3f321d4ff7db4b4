/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   pull-to-refresh ListView. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    /** Told the container's pull offset each time it moves (negative while the header shows); older callers name it a_2. */
    public interface a_2 {
        void a(int scrollValue);
    }

    public interface OnPullScrollListener extends a_2 {
    }

    private a_2 mOnPullScrollListener;
    private View mUnusedHeaderView;
    private boolean mScrollable = true;
    private View mAttachedChildScrollView;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, Mode mode, AnimationStyle style) {
        super(context, attrs, mode, style);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new InternalListView(context, attrs);
        lv.setId(android.R.id.list);
        // An empty first header row; callers remove it or read its height.
        mUnusedHeaderView = new FrameLayout(context);
        mUnusedHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        lv.addHeaderView(mUnusedHeaderView, null, false);
        return lv;
    }

    public View getUnusedHeaderView() {
        return mUnusedHeaderView;
    }

    public void setOnPullScrollListener(a_2 listener) {
        mOnPullScrollListener = listener;
    }

    /** false: the list ignores drags (it no longer scrolls by touch). */
    public void setIsScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    /** A view inside the list that takes the drags instead of the list while it is set; null clears it. */
    public void setAttachedChildScrollView(View view) {
        mAttachedChildScrollView = view;
    }

    private class InternalListView extends ListView {
        InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mScrollable || mAttachedChildScrollView != null) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!mScrollable && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        if (mOnPullScrollListener != null) {
            mOnPullScrollListener.a(y);
        }
    }
}
