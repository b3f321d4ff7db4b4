/*
 * Two flags are shared between touch handling and scroll callbacks: touching follows the finger,
 * and scrolling goes true on touch or on any scroll change. After the finger lifts, and after
 * every scroll change made without touch, stopCheck is reposted 100 ms later. As a result,
 * scrolling returns to false only once 100 ms pass with no new scroll change and no finger down.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll position change to a listener, telling whether
 * the change came from the user's finger, and whether a scroll is going on (getIsScrolling).
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    /** fromUser: the change came from touch (true) or from code / fling settling (false). */
    public interface OnScrollListener {
        void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy, boolean fromUser);
    }

    private OnScrollListener listener;
    private boolean touching = false;
    private boolean scrolling = false;
    /**
     * If a new touch began before this runs, scrolling is left set.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (!touching) {
                scrolling = false;
            }
        }
    };

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public boolean getIsScrolling() {
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_MOVE) {
            touching = true;
            scrolling = true;
        } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // Removing the callback before posting keeps only one check pending and restarts the
            // 100 ms wait.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, 100);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Changes made while touching are already counted in onTouchEvent. This branch covers
        // fling and code-driven scrolls, and each such change pushes the stop check back.
        if (!touching) {
            scrolling = true;
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, 100);
        }
        if (listener != null) {
            // The touching flag is passed on as fromUser.
            listener.onScrollChanged(this, l, t, oldl, oldt, touching);
        }
    }
}
