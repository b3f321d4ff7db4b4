/*
 * Shows a countdown that updates once per second. With 60 seconds or less left it shows only
 * seconds; otherwise it shows days, hours and minutes. setTime stores the remaining milliseconds
 * and draws at once. Each second a Handler message subtracts one interval and redraws, and each
 * tick posts the next one only while time remains. Detaching from the window cancels pending ticks
 * and attaching resumes them. The listener receives the remaining milliseconds on every tick. The
 * VdsAgent calls report each visibility change to that analytics SDK.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 倒计时
 */
public class CountdownView extends BaseLinearLayout {
    public interface CountdownListener {
        void onTick2(long offtime);
    }

    public static final String DEFAULT_SELL_OUT_TEXT = "已售罄";

    private static final long TIMER_INTERVAL = 1000;
    private static final int HANDLER_MSG = 1;

    private View mDayHourMinuteLayout = null;
    private View mSecondLayout = null;
    private TextView mDay = null;
    private TextView mHour = null;
    private TextView mMinute = null;
    private TextView mSecond = null;

    private CountdownListener mListener = null;
    /**
     * Remaining milliseconds; anything under one second is collapsed to 0, which ends the tick
     * chain.
     */
    private long mLeftTs = 0;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_countdown, this);
        mDayHourMinuteLayout = findViewById(R.id.countdown_day_hour_minute_layout);
        mSecondLayout = findViewById(R.id.countdown_second_layout);
        mDay = (TextView) findViewById(R.id.countdown_day);
        mHour = (TextView) findViewById(R.id.countdown_hour);
        mMinute = (TextView) findViewById(R.id.countdown_minute);
        mSecond = (TextView) findViewById(R.id.countdown_second);
    }

    private void onTick() {
        long displayValue = 0;
        if (mLeftTs > 0) {
            // The next tick is scheduled before redrawing and only while time remains, so once 0
            // is shown no further message is posted.
            mHandler.sendEmptyMessageDelayed(HANDLER_MSG, TIMER_INTERVAL);
        }

        // For example, 3,725,000 ms is 3725 s, giving hour 1, day 0, hourLeft 1 and minute 2;
        // leftover seconds are not shown in this layout.
        long second = mLeftTs / 1000;
        // Exactly 60 seconds still uses the seconds-only layout and shows 60.
        if (second <= 60) {
            // A negative time is shown as 0.
            displayValue = second >= 0 ? second : 0;
            mDayHourMinuteLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mDayHourMinuteLayout, View.GONE);
            mSecondLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mSecondLayout, View.VISIBLE);
            mSecond.setText(displayValue + "");
        } else {
            long hour = second / 3600;
            long day = hour / 24;
            long hourLeft = hour % 24;
            long minute = (second / 60) % 60;
            mDayHourMinuteLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mDayHourMinuteLayout, View.VISIBLE);
            mSecondLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mSecondLayout, View.GONE);
            displayValue = day;
            mDay.setText(displayValue + "");
            mHour.setText(hourLeft + "");
            mMinute.setText(minute + "");
        }

        if (null != mListener) {
            mListener.onTick2(mLeftTs);
        }

    }

    public void setListener(CountdownListener listener) {
        this.mListener = listener;
    }

    public void setTime(long leftTs) {
        // Pending ticks are cleared first so that repeated calls do not run two countdown chains
        // at once.
        mHandler.removeMessages(HANDLER_MSG);
        mLeftTs = leftTs;
        if (mLeftTs < 1000) {
            mLeftTs = 0;
        }
        onTick();
    }

    /**
     * Only halts the countdown; the display is not redrawn and keeps its last values.
     */
    public void stop() {
        mLeftTs = 0;
        mHandler.removeMessages(HANDLER_MSG);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only when time remains and nothing is queued; because detaching removes
        // messages, a reattached view waits a full interval before the next tick.
        if (mLeftTs > 0 && !mHandler.hasMessages(HANDLER_MSG)) {
            mHandler.sendEmptyMessageDelayed(HANDLER_MSG, TIMER_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(HANDLER_MSG);
        super.onDetachedFromWindow();
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownView.this) {
                mLeftTs -= TIMER_INTERVAL;
                // For example, 1500 ms becomes 500 after the subtraction, which is below one
                // interval, so it is set to 0 and the final tick shows 0.
                if (mLeftTs < TIMER_INTERVAL) {
                    mLeftTs = 0;
                }
                onTick();
            }
        }
    };
}
