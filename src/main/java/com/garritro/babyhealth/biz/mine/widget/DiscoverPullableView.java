/*
 * Lets the user pull its first child downward when that child is already scrolled to the top, then
 * springs the child back. dispatchTouchEvent tracks the drag and sends the children one synthetic
 * cancel once a downward pull is detected. It re-sends a down before each translation step and
 * shifts the child by half the finger distance using translationY. The running offset lives in
 * mOffset. ScrollRunnable animates it back to 0 over 300 ms on finger up and again on the next
 * finger down.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.view.ViewConfigurationCompat;

import com.garritro.lib.ui.view.BaseFrameLayout;

public class DiscoverPullableView extends BaseFrameLayout {
    /**
     * The first child, fetched in onFinishInflate. The layout needs at least one child before any
     * touch arrives.
     */
    private View mDiscoverScrollView;
    private float mDeltaX;
    private float mDeltaY;

    private float mDownX;
    private float mDownY;

    private float mInitX;
    private float mInitY;

    private int mOffset;

    private int mTouchSlop;

    private boolean mIsPullable = true;

    private boolean mIsDown = false;

    private boolean mIsMove = false;

    private boolean mIsUp = false;
    private MotionEvent mMotionEvent;
    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    public DiscoverPullableView(Context context) {
        this(context, null);
    }

    public DiscoverPullableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverPullableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The paging slop is the minimum downward travel from the touch-down point before a pull
        // counts.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    private void dispatchCancelEvent() {
        if (mMotionEvent == null) {
            return;
        }
        // Sends the children a cancel at the last recorded point, stamped one long-press timeout
        // later, so any press they began ends before the pull.
        super.dispatchTouchEvent(MotionEvent.obtain(mMotionEvent.getDownTime(),
                mMotionEvent.getEventTime() + ViewConfiguration.getLongPressTimeout(),
                MotionEvent.ACTION_CANCEL, mMotionEvent.getX(), mMotionEvent.getY(),
                mMotionEvent.getMetaState()));
    }

    private void dispatchDownEvent() {
        // Re-sends a down at the last recorded point so the children see a new gesture start.
        super.dispatchTouchEvent(MotionEvent.obtain(mMotionEvent.getDownTime(),
                mMotionEvent.getEventTime(),
                MotionEvent.ACTION_DOWN, mMotionEvent.getX(), mMotionEvent.getY(),
                mMotionEvent.getMetaState()));
    }

    private boolean canScrollVertically() {
        return mDiscoverScrollView.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mIsPullable) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMotionEvent = ev;
                mDownX = ev.getX();
                mInitX = ev.getX();
                mDownY = ev.getY();
                mInitY = ev.getY();
                mIsMove = false;
                mIsUp = false;
                mIsDown = true;
                startScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                mDeltaX = ev.getX() - mDownX;
                // Vertical movement is halved, so a 40 px finger move gives 20 px of child travel.
                mDeltaY = (ev.getY() - mDownY) / 2;
                mMotionEvent = ev;
                mDownX = ev.getX();
                mDownY = ev.getY();

                boolean down = mDeltaY > 0;
                if (mIsMove) {
                    if (down) {
                        // Translation runs only on a downward step while mIsMove is set. The flag
                        // is cleared here, so the next downward step must pass the slop test again
                        // before the child moves again.
                        int offset = (int) (mDeltaY + getOffset());
                        if (offset > 0) {
                            mIsMove = false;
                            if (mIsDown) {
                                dispatchDownEvent();
                            }
                            translate(offset - getOffset());
                        }
                    }
                } else {
                    if (down) {
                        if (canScrollVertically()) {
                            return super.dispatchTouchEvent(ev);
                        }
                        float moveX = ev.getX() - mInitX;
                        float moveY = ev.getY() - mInitY;
                        // A pull starts only when the finger has gone further down than the slop
                        // since touch down and vertical travel is more than twice the horizontal
                        // travel. With a slop of 16, moveY 30 and moveX 10 start a pull; moveY 30
                        // and moveX 20 do not.
                        if (moveY > mTouchSlop && Math.abs(moveY) / 2 > Math.abs(moveX)) {
                            mIsMove = true;
                        }

                        // The cancel is sent once per gesture, and mIsUp records that it has been
                        // sent.
                        if (!mIsUp) {
                            mIsUp = true;
                            dispatchCancelEvent();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mMotionEvent = null;
                if (getOffset() != 0) {
                    startScroll();
                }
                mIsMove = false;
                mIsUp = false;
                mIsDown = false;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private int getOffset() {
        return mOffset;
    }

    private void startScroll() {
        // Always animates toward an offset of 0 over 300 ms. Nothing happens when the offset is
        // already 0.
        mScrollRunnable.startScrolling(0, 300);
    }

    private void translate(int diff) {
        mOffset += diff;
        mDiscoverScrollView.setTranslationY(mOffset);
    }

    @Override
    protected void onDetachedFromWindow() {
        mScrollRunnable.stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDiscoverScrollView = getChildAt(0);
    }

    private class ScrollRunnable implements Runnable {
        private boolean scrolling = false;
        private Scroller scroller;
        private int lastScrollY;

        public ScrollRunnable() {
            scroller = new Scroller(getContext());
        }

        private void reset() {
            this.scrolling = false;
            this.lastScrollY = 0;
            DiscoverPullableView.this.removeCallbacks(ScrollRunnable.this);
        }

        private void stopScroll() {
            reset();
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
        }

        public void startScrolling(int toY, int duration) {
            int startY = getViewOffset(DiscoverPullableView.this);
            if (startY == toY) {
                return;
            }

            DiscoverPullableView.this.removeCallbacks(ScrollRunnable.this);
            int diff = toY - startY;

            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            // The scroller runs from 0 to the needed change; an offset of 60 gives a diff of -60.
            // run applies each frame's step relative to lastScrollY, so the offset ends at exactly
            // 0.
            scroller.startScroll(0, 0, 0, diff, duration);

            scrolling = true;
            DiscoverPullableView.this.post(ScrollRunnable.this);
        }

        public void stopIfScrolling() {
            if (scrolling) {
                stopScroll();
            }
        }

        @Override
        public void run() {
            // The frame that finishes the scroller still reports true and carries the final
            // position, so the last step is applied before the following call resets.
            boolean stop = !scroller.computeScrollOffset();
            int currentY = scroller.getCurrY();
            int diff = currentY - lastScrollY;

            if (stop) {
                reset();
            } else {
                lastScrollY = currentY;
                translateView(DiscoverPullableView.this, diff);
                DiscoverPullableView.this.post(this);
            }
        }
    }

    static int getViewOffset(DiscoverPullableView iv) {
        return iv.getOffset();
    }

    static void translateView(DiscoverPullableView iv, int diff) {
        iv.translate(diff);
    }
}
