/*
 * Detects an ordered sequence of taps by screen half. setTouchOrder supplies rows, each a sequence
 * of half codes. dispatchTouchEvent reacts only to ACTION_UP while both a callback and an order
 * are set. On the first tap it picks a row, then advances one step per matching tap and calls
 * onActivate with the row index when the row is complete. A wrong tap resets progress at once, and
 * a partial match is cleared if the next tap does not arrive within 2 seconds.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 顺序触摸，顺序不对即认为无效
 * 默认2秒内必须有下一次触发，不然计为无效
 */
public class TouchOrderGestureHelper {
    public static final int TOUCH_POINT_UP = 0;
    public static final int TOUCH_POINT_DOWN = 1;
    public static final int TOUCH_POINT_LEFT = 2;
    public static final int TOUCH_POINT_RIGHT = 3;

    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private int mTouchIndex = 0;
    private int mTouchTypeIndex = 0;
    private int[][] mTouchs = null;
    private Timer mTimer = null;
    private TimerTask mTask = null;
    private TouchOrderGestureCallback mTouchOrderGestureCallback = null;

    public interface TouchOrderGestureCallback {
        void onActivate(int type);
    }

    public TouchOrderGestureHelper(Context context) {
        mScreenWidth = ScreenUtil.getScreenWidth(context);
        mScreenHeight = ScreenUtil.getScreenHeight(context);
    }

    private boolean check(int type, float x, float y) {
        switch (type) {
            case TOUCH_POINT_UP:
                // Integer half of the height; a point exactly on the midline counts as the upper
                // half, and likewise as left for width.
                return y <= (mScreenHeight / 2);
            case TOUCH_POINT_DOWN:
                return y > (mScreenHeight / 2);
            case TOUCH_POINT_LEFT:
                return x <= (mScreenWidth / 2);
            case TOUCH_POINT_RIGHT:
                return x > (mScreenWidth / 2);
            default:
                break;
        }
        // Unknown codes never match, so a row containing one can never complete.
        return false;
    }

    /**
     * Replaces any pending timeout, so only the latest partial match owns the 2-second window.
     */
    private void startTimer() {
        stopTimer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (TouchOrderGestureHelper.this) {
                    // A task cancelled after it started running must not reset newer progress; it
                    // shares the helper's lock with dispatchTouchEvent.
                    if (mTask == this) {
                        mTouchIndex = 0;
                        mTouchTypeIndex = 0;
                    }
                }
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTask, 2 * 1000);
    }

    private void stopTimer() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public synchronized void dispatchTouchEvent(MotionEvent ev) {
        if (mTouchOrderGestureCallback != null && mTouchs != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Rows are read at column 0 here, so every row needs at least one entry.
            if (mTouchIndex == 0) {
                mTouchTypeIndex = 0;
                //找到触摸类型值
                for (int i = 0; i < mTouchs.length; i++) {
                    if (check(mTouchs[i][mTouchIndex], ev.getX(), ev.getY())) {
                        mTouchTypeIndex = i;
                    }
                }
            }

            if (mTouchIndex < mTouchs[mTouchTypeIndex].length) {
                if (check(mTouchs[mTouchTypeIndex][mTouchIndex], ev.getX(), ev.getY())) {
                    stopTimer();
                    mTouchIndex++;
                    // On completion no new timer is started, since stopTimer already ran above.
                    if (mTouchIndex >= mTouchs[mTouchTypeIndex].length) {
                        mTouchOrderGestureCallback.onActivate(mTouchTypeIndex);
                        mTouchIndex = 0;
                    } else {
                        startTimer();
                    }
                } else {
                    mTouchIndex = 0;
                    mTouchTypeIndex = 0;
                }
            } else {
                mTouchIndex = 0;
                mTouchTypeIndex = 0;
            }
        }
    }

    public void setTouchGestureCallback(TouchOrderGestureCallback callback) {
        mTouchOrderGestureCallback = callback;
    }

    public void setTouchOrder(int[][] touchs) {
        mTouchs = touchs;
    }
}
