/* Stand-in for the date/time picker library (com.sleepbot.datetimepicker, only partly in the first commit):
   the hour/minute picker, built in the simplest way as two android.widget.NumberPicker wheels side by side. */
package com.sleepbot.datetimepicker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The library draws a clock face with hour and minute circles and, in 12-hour mode, AM/PM buttons
 * to tap; this stub has no AM/PM control at all, so AM/PM only changes through setAmOrPm.
 */
public class RadialPickerLayout extends LinearLayout {

    /** pickerIndex: TimerPickerFragment.ITEM_HOUR or ITEM_MINUTE (ITEM_HOUR_DISPLAY for AM/PM changes). */
    public interface OnValueSelectedListener {
        void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance);
    }

    private static final int HOUR_INDEX = 0;
    private static final int MINUTE_INDEX = 1;
    private static final int AMPM_INDEX = 2;

    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private OnValueSelectedListener mListener;
    private TimerPickerFragment.OnTimerPickerTouch mTouchListener;
    private boolean mIs24HourMode = true;
    private boolean mVibrate = true;
    private boolean mInputEnabled = true;
    private int mCurrentItemShowing = HOUR_INDEX;
    private int mHourOfDay;
    private int mMinute;

    public RadialPickerLayout(Context context) {
        this(context, null);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourPicker = new NumberPicker(context);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mMinutePicker = new NumberPicker(context);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(mHourPicker, lp);
        addView(mMinutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int oldAmPm = mHourOfDay < 12 ? 0 : 1;
                mHourOfDay = mIs24HourMode ? newVal : (newVal % 12) + (oldAmPm == 1 ? 12 : 0);
                mCurrentItemShowing = HOUR_INDEX;
                if (mListener != null) {
                    mListener.onValueSelected(HOUR_INDEX, getHours(), false);
                }
            }
        });
        mMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMinute = newVal;
                mCurrentItemShowing = MINUTE_INDEX;
                if (mListener != null) {
                    mListener.onValueSelected(MINUTE_INDEX, newVal, false);
                }
            }
        });
    }

    public void initialize(Context context, int initialHoursOfDay, int initialMinutes, boolean is24HourMode,
                           boolean vibrate) {
        mIs24HourMode = is24HourMode;
        mVibrate = vibrate;
        if (is24HourMode) {
            mHourPicker.setMinValue(0);
            mHourPicker.setMaxValue(23);
        } else {
            mHourPicker.setMinValue(1);
            mHourPicker.setMaxValue(12);
        }
        setTime(initialHoursOfDay, initialMinutes);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        mListener = listener;
    }

    public void setOnTimerPickerTouch(TimerPickerFragment.OnTimerPickerTouch listener) {
        mTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mInputEnabled) {
            return true;
        }
        if (mTouchListener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mTouchListener.onTouchChanged(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchListener.onTouchChanged(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTime(int hours, int minutes) {
        mHourOfDay = Math.max(0, Math.min(23, hours));
        mMinute = Math.max(0, Math.min(59, minutes));
        updatePickers();
    }

    public void setCurrentHoursOfDay(int hourOfDay) {
        setTime(hourOfDay, mMinute);
    }

    public void setCurrentMinutes(int minutes) {
        setTime(mHourOfDay, minutes);
    }

    private void updatePickers() {
        if (mIs24HourMode) {
            mHourPicker.setValue(mHourOfDay);
        } else {
            int h = mHourOfDay % 12;
            mHourPicker.setValue(h == 0 ? 12 : h);
        }
        mMinutePicker.setValue(mMinute);
    }

    /** 0 = AM, 1 = PM. */
    public void setAmOrPm(int amOrPm) {
        int hour12 = mHourOfDay % 12;
        mHourOfDay = hour12 + (amOrPm == 1 ? 12 : 0);
        updatePickers();
        if (mListener != null) {
            mListener.onValueSelected(AMPM_INDEX, amOrPm, false);
        }
    }

    public int getIsCurrentlyAmOrPm() {
        return mHourOfDay < 12 ? 0 : 1;
    }

    public int getHours() {
        return mHourOfDay;
    }

    public int getMinutes() {
        return mMinute;
    }

    public int getCurrentItemShowing() {
        return mCurrentItemShowing;
    }

    /** Moves the focus to the hour (0) or minute (1) wheel. */
    public void setCurrentItemShowing(int index, boolean animate) {
        if (index != HOUR_INDEX && index != MINUTE_INDEX) {
            return;
        }
        // The animate argument is ignored and focus simply moves to the other wheel, whereas the
        // library animates the switch between its hour and minute circles.
        mCurrentItemShowing = index;
        (index == HOUR_INDEX ? mHourPicker : mMinutePicker).requestFocus();
    }

    /** Enables or disables touch input; returns false if it could not be changed. */
    public boolean trySettingInputEnabled(boolean inputEnabled) {
        // This always succeeds here, unlike the library, which returns false and keeps input
        // enabled when asked to disable it while a touch is in progress.
        mInputEnabled = inputEnabled;
        return true;
    }

    public void setVibrate(boolean vibrate) {
        mVibrate = vibrate;
    }

    public void tryVibrate() {
        if (mVibrate) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }
}
