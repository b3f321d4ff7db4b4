/*
 * Opens a DatePickerDialog set to a given day and bounded by optional earliest and latest
 * timestamps, then reports the chosen day to a listener. The picked date is turned into local
 * midnight of that day. It is passed on with a 1-based month, since the dialog's own month is
 * 0-based.
 */
package com.garritro.lib.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog limited to a range: TimerPickerInfo gives the earliest, latest and
 * preset day (ms); the listener gets the chosen day (ChoosedDateInfo, start of that day).
 */
public final class TimerPickerUtil {
    private TimerPickerUtil() {
    }

    /**
     * A timestamp of 0 or less means "not set": no bound, or today as the preset day.
     */
    public static class TimerPickerInfo {
        private final long minTimestamp;
        private final long maxTimestamp;
        private final long defaultTimestamp;

        public TimerPickerInfo(long minTimestamp, long maxTimestamp, long defaultTimestamp) {
            this.minTimestamp = minTimestamp;
            this.maxTimestamp = maxTimestamp;
            this.defaultTimestamp = defaultTimestamp;
        }

        public long getMinTimestamp() {
            return minTimestamp;
        }

        public long getMaxTimestamp() {
            return maxTimestamp;
        }

        public long getDefaultTimestamp() {
            return defaultTimestamp;
        }
    }

    public static class ChoosedDateInfo {
        private final int year;
        private final int month;
        private final int day;
        private final long timestamp;

        public ChoosedDateInfo(int year, int month, int day, long timestamp) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.timestamp = timestamp;
        }

        public int getYear() {
            return year;
        }

        /** 1-12. */
        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(ChoosedDateInfo info);
    }

    public static void showTimerPicker(Context context, TimerPickerInfo info, final OnTimeSelectListener listener) {
        // Without a context or info nothing is shown.
        if (context == null || info == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        // A preset of 0 or less opens the dialog on today.
        c.setTimeInMillis(info.getDefaultTimestamp() > 0 ? info.getDefaultTimestamp() : System.currentTimeMillis());
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // clear() zeroes every field, milliseconds included, so the timestamp is exactly
                // midnight in the default time zone.
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0, 0);
                if (listener != null) {
                    // Calendar months are 0-based; adding 1 gives 1-12, so January arrives as 1.
                    listener.onTimeSelected(new ChoosedDateInfo(year, month + 1, dayOfMonth, chosen.getTimeInMillis()));
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (info.getMinTimestamp() > 0) {
            dialog.getDatePicker().setMinDate(info.getMinTimestamp());
        }
        // The max is applied only when it is not before the min: min 5000 and max 4000 leave the
        // max unset. With no min (0), any positive max is used.
        if (info.getMaxTimestamp() > 0 && info.getMaxTimestamp() >= info.getMinTimestamp()) {
            dialog.getDatePicker().setMaxDate(info.getMaxTimestamp());
        }
        dialog.show();
    }
}
