/*
 * Drives wheel pickers for year, month, day and, optionally, hour and minute inside a given view,
 * and turns their values back into a Date. A caller builds it with the view and a show-time flag,
 * may call setTimeRange, and then calls initPickers or initPickersWithYearRange. setupPickers
 * reads the time range only once, so setTimeRange has to come before initPickers. Listeners on
 * each picker resize the day range to the month's length and pull values back inside the limits.
 * getDate reads every picker back through a formatted string.
 */
package com.fourmob.datetimepicker.date;

import android.view.View;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WheelMain2 {

    public int position;
    private View view;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private boolean showTime;
    /**
     * These are static, so a value set through setDefaultMaxYear or setDefaultMinYear applies to
     * every instance set up afterwards.
     */
    private static int defaultMinYear=2010;
    private static int defaultMaxYear=2100;
    private int padding = 0;
    private int margin = 0;

    /**
     * Both stay 0 until setTimeRange is called. A maxTimeMillis of 0 or less falls back to the end
     * of defaultMaxYear. minTimeMillis is always turned into a calendar, so a value of 0 yields
     * the epoch instant in the local time zone.
     */
    private long minTimeMillis;
    private long maxTimeMillis;

    /**
     * setupPickers fills these from the limits. Months are 1-based to match the month picker, and
     * hours come from HOUR_OF_DAY, so they run 0 to 23.
     */
    private int maxHour   = 0;
    private int maxMinute = 0;
    private int minMonth  = 0;
    private int maxMonth  = 0;
    private int minYear   = 0;
    private int maxYear   = 0;
    private int minDay    = 0;
    private int maxDay    = 0;

    /**
     * This is the number of years shown before the current one; 0 means the year range falls back
     * to TimerPickerFragment.YEAR_RANGE.
     */
    private int yearRange;

    public static int getDefaultMaxYear() {
        return defaultMaxYear;
    }

    public static int getDefaultMinYear() {
        return defaultMinYear;
    }

    /**
     * Reads the limits into the min and max fields, then finds the remaining pickers, sets their
     * ranges and starting values, and attaches the listeners. month is zero-based like
     * Calendar.MONTH, and day is 1-based. The listeners refer to pickers that are looked up
     * further down in this method; that works because the listeners only run on later value
     * changes.
     */
    private void setupPickers(final int year, int month, int day, int hour, int minute, final List<String> listLongMonth, final List<String> listShortMonth){
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minTimeMillis);
        minYear = minCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 matches the 1 to 12 picker: March comes back
        // as 2 and is stored as 3.
        minMonth = minCalendar.get(Calendar.MONTH)+1;
        minDay = minCalendar.get(Calendar.DATE);

        Calendar maxCalendar = Calendar.getInstance();
        if (maxTimeMillis > 0)
            maxCalendar.setTimeInMillis(maxTimeMillis);
        else
            maxCalendar.set(defaultMaxYear, Calendar.DECEMBER, 31, 23, 59);
        // The year picker's upper bound now comes from maxTimeMillis, or from the end of
        // defaultMaxYear when none is set, and replaces the bound set in initPickers.
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        maxYear = maxCalendar.get(Calendar.YEAR);
        maxMonth = maxCalendar.get(Calendar.MONTH)+1;
        maxDay = maxCalendar.get(Calendar.DATE);
        maxHour = maxCalendar.get(Calendar.HOUR_OF_DAY);
        maxMinute = maxCalendar.get(Calendar.MINUTE);

        NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPicker picker,int oldVal,int newVal){
                // Long months get 31 days and short ones 30. February's length is checked against
                // newVal, the year just chosen.
                if (listLongMonth.contains(String.valueOf(monthPicker.getValue()))) {
                    dayPicker.setMaxValue(31);
                    dayPicker.setMinValue(1);
                } else if (listShortMonth.contains(String.valueOf(monthPicker.getValue()))) {
                    dayPicker.setMaxValue(30);
                    dayPicker.setMinValue(1);
                } else {
                    // This is the Gregorian leap rule. Since && binds tighter than ||, it reads as
                    // (divisible by 4 and not by 100) or divisible by 400, so 2000 gives 29, 1900
                    // gives 28 and 2024 gives 29.
                    if ((newVal % 4 == 0) && (newVal % 100 != 0) || (newVal % 400 == 0)) {
                        dayPicker.setMaxValue(29);
                        dayPicker.setMinValue(1);
                    } else {
                        dayPicker.setMaxValue(28);
                        dayPicker.setMinValue(1);
                    }
                }

                int month = monthPicker.getValue();
                int day = dayPicker.getValue();

                // At or below the earliest year, the year snaps to minYear and the month and day
                // are raised toward the minimum. At or above the latest year, they are lowered the
                // same way toward the maximum.
                if(newVal<=minYear) {
                    yearPicker.setValue(minYear);
                    // The day is only checked when the month was clamped; with a month after
                    // minMonth, the day is left as it is.
                    if (month <= minMonth){
                        monthPicker.setValue(minMonth);
                        if (day < minDay){
                            dayPicker.setValue(minDay);
                        }
                    }
                }else if(newVal>=maxYear){
                    yearPicker.setValue(maxYear);
                    if(month>=maxMonth){
                        monthPicker.setValue(maxMonth);
                        if (day>=maxDay){
                            dayPicker.setValue(maxDay);
                        }
                    }
                }else{
                    yearPicker.setValue(newVal);
                }
            }
        };
        yearPicker.setOnValueChangedListener(onValueChangeListener);

        monthPicker = (NumberPicker) view.findViewById(R.id.month);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setFocusable(true);
        monthPicker.setFocusableInTouchMode(true);
        monthPicker.setValue(month + 1);

        NumberPicker.OnValueChangeListener onValueChangeListener2 = new NumberPicker.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPicker picker,int oldVal,int newVal){
                if (listLongMonth.contains(String.valueOf(newVal))) {
                    dayPicker.setMaxValue(31);
                    dayPicker.setMinValue(1);
                } else if (listShortMonth.contains(String.valueOf(newVal))) {
                    dayPicker.setMaxValue(30);
                    dayPicker.setMinValue(1);
                } else {
                    // February's length here uses the year picker's current value, because newVal
                    // is the month.
                    if ((yearPicker.getValue() % 4 == 0) && (yearPicker.getValue() % 100 != 0) || (yearPicker.getValue() % 400 == 0)) {
                        dayPicker.setMaxValue(29);
                        dayPicker.setMinValue(1);
                    } else {
                        dayPicker.setMaxValue(28);
                        dayPicker.setMinValue(1);
                    }

                }

                int year = yearPicker.getValue();
                int day = dayPicker.getValue();

                // Clamps only in the first or last allowed year. The maxYear branch nested here is
                // reached only when minYear equals maxYear and the new month is after minMonth, so
                // a one-year range is capped on both sides.
                if (year == minYear) {
                    if (newVal <= minMonth) {
                        monthPicker.setValue(minMonth);
                        // With minDay 15 and a day of 10, the day moves to 15. A day equal to
                        // minDay is simply set again.
                        if (day <= minDay) {
                            dayPicker.setValue(minDay);
                        }
                    } else if (year == maxYear) {
                        if (newVal>=maxMonth) {
                            monthPicker.setValue(maxMonth);
                            if (day>=maxDay) {
                                dayPicker.setValue(maxDay);
                            }
                        }else {
                            monthPicker.setValue(newVal);
                        }
                    }else{
                        monthPicker.setValue(newVal);
                    }
                }else if  (year == maxYear) {

                    if (newVal>=maxMonth) {
                        monthPicker.setValue(maxMonth);
                        if (day>=maxDay) {
                            dayPicker.setValue(maxDay);
                        }
                    }else {
                        monthPicker.setValue(newVal);
                    }
                }else{
                    monthPicker.setValue(newVal);
                }
            }
        };

        monthPicker.setOnValueChangedListener(onValueChangeListener2);

        dayPicker = (NumberPicker) view.findViewById(R.id.day);
        // The range starts at 30, then the checks below fit the maximum to the starting month
        // before setValue runs, so the starting day is applied against the right range.
        dayPicker.setMaxValue(30);
        dayPicker.setMinValue(1);
        dayPicker.setFocusable(true);
        dayPicker.setFocusableInTouchMode(true);
        if (listLongMonth.contains(String.valueOf(month + 1))) {
            dayPicker.setMaxValue(31);
            dayPicker.setMinValue(1);
        } else if (listShortMonth.contains(String.valueOf(month + 1))) {
            dayPicker.setMaxValue(30);
            dayPicker.setMinValue(1);
        } else {
            if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
                dayPicker.setMaxValue(29);
                dayPicker.setMinValue(1);
            } else {
                dayPicker.setMaxValue(28);
                dayPicker.setMinValue(1);
            }
        }

        dayPicker.setValue(day);

        NumberPicker.OnValueChangeListener onValueChangeListener3 = new NumberPicker.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Every day change resets the hour and minute ranges to a full day. The hour and
                // minute listeners enforce the last-day cap themselves instead of narrowing these
                // ranges.
                hourPicker.setMinValue(0);
                hourPicker.setMaxValue(23);
                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(59);

                int year = yearPicker.getValue();
                int month = monthPicker.getValue();

                // In minYear, a month at or before minMonth keeps the day from dropping below
                // minDay. The max check nested here applies only when minYear equals maxYear. Each
                // return after a clamp skips the final setValue(newVal).
                if(year==minYear){
                    if(month<=minMonth) {
                        if (newVal <= minDay) {
                            dayPicker.setValue(minDay);
                            return;
                        }
                    }else if  (year == maxYear && month == maxMonth) {
                        if(newVal>maxDay) {
                            dayPicker.setValue(maxDay);
                            return;
                        }
                    }

                    dayPicker.setValue(newVal);

                } else if  (year == maxYear) {

                    // In maxYear at or after maxMonth, a day at or past maxDay is pulled back:
                    // with maxDay 20, a newVal of 25 becomes 20.
                    if (month>=maxMonth) {
                        if (newVal>=maxDay) {
                            dayPicker.setValue(maxDay);
                            return;
                        }
                    }

                    dayPicker.setValue(newVal);

                } else {
                    dayPicker.setValue(newVal);
                }

            }
        };
        dayPicker.setOnValueChangedListener(onValueChangeListener3);

        hourPicker = (NumberPicker) view.findViewById(R.id.hour);
        minutePicker = (NumberPicker) view.findViewById(R.id.min);

        if (showTime) {
            hourPicker.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(hourPicker, View.VISIBLE);
            minutePicker.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(minutePicker, View.VISIBLE);
            hourPicker.setMaxValue(23);
            hourPicker.setMinValue(0);
            hourPicker.setFocusable(true);
            hourPicker.setFocusableInTouchMode(true);
            hourPicker.setValue(hour);

            minutePicker.setMaxValue(59);
            minutePicker.setMinValue(0);
            minutePicker.setFocusable(true);
            minutePicker.setFocusableInTouchMode(true);
            minutePicker.setValue(minute);

            // On the last allowed day, the hour may not pass the upper limit
            NumberPicker.OnValueChangeListener onValueChangeListener4 = new NumberPicker.OnValueChangeListener(){
                @Override
                public void  onValueChange(NumberPicker picker,int oldVal,int newVal){
                    int year = yearPicker.getValue();
                    int month = monthPicker.getValue();
                    int day = dayPicker.getValue();
                    if(year==maxYear && month==maxMonth && day==maxDay){
                        if(newVal>=maxHour) {
                            hourPicker.setValue(maxHour);
                            // Lowering the hour also lowers a minute past the limit: with a limit
                            // of 18:30, choosing hour 19 while the minute is 45 gives 18:30.
                            if (minutePicker.getValue() >= maxMinute) {
                                minutePicker.setValue(maxMinute);
                            }
                        } else {
                            hourPicker.setValue(newVal);
                        }
                    }
                }
            };
            hourPicker.setOnValueChangedListener(onValueChangeListener4);

            // On the last allowed day and hour, the minute may not pass the upper limit
            NumberPicker.OnValueChangeListener onValueChangeListener5 = new NumberPicker.OnValueChangeListener(){
                @Override
                public void onValueChange(NumberPicker picker,int oldVal,int newVal){

                    int year = yearPicker.getValue();
                    int month = monthPicker.getValue();
                    int day = dayPicker.getValue();
                    if(year==maxYear && month==maxMonth && day==maxDay
                            && hourPicker.getValue()==maxHour){
                        // Only a minute above maxMinute is replaced; a minute equal to it stays.
                        if(newVal>maxMinute) {
                            minutePicker.setValue(maxMinute);
                        } else {
                            minutePicker.setValue(newVal);
                        }
                    }
                }
            };
            minutePicker.setOnValueChangedListener(onValueChangeListener5);
        } else {
            hourPicker.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hourPicker, View.GONE);
            minutePicker.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(minutePicker, View.GONE);
            View hourUnit = view.findViewById(R.id.hour_unit);
            View minUnit = view.findViewById(R.id.min_unit);
            // The unit labels may be missing from the layout, hence the null checks.
            if (hourUnit != null) {
                hourUnit.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(hourUnit, View.GONE);
            }
            if (minUnit != null) {
                minUnit.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(minUnit, View.GONE);
            }
        }
    }

    public static void setDefaultMaxYear(int defaultMaxYear) {
        WheelMain2.defaultMaxYear = defaultMaxYear;
    }

    public static void setDefaultMinYear(int defaultMinYear) {
        WheelMain2.defaultMinYear = defaultMinYear;
    }

    /**
     * Joins the picker values with dashes, a space and a colon, then parses the result with the
     * yyyy-MM-dd HH:mm pattern in the default time zone. Numeric fields accept unpadded values, so
     * month 3, day 5, hour 9 and minute 7 append -3-5 9:7 and parse as 09:07 on that day. Without
     * showTime, the time is midnight. Returns null if parsing fails.
     */
    public Date getDate() {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            StringBuffer sb = new StringBuffer();
            if (showTime) {
                sb.append(yearPicker.getValue()).append("-").append(monthPicker.getValue()).append("-").append(dayPicker.getValue()).append(" ").append(hourPicker.getValue()).append(":").append(minutePicker.getValue());
            } else {
                sb.append(yearPicker.getValue()).append("-").append(monthPicker.getValue()).append("-").append(dayPicker.getValue())
                        .append(" ").append("00:00");
            }
            return df.parse(sb.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public View getView() {
        return view;
    }

    /**
     * Sets up the year picker and then hands off to setupPickers. month is zero-based, day is
     * 1-based and hour is 0 to 23. setTimeRange must already have been called for its limits to
     * apply.
     */
    public void initPickers(int year, int month, int day, int hour, int minute) {
        String[] longM = { "1", "3", "5", "7", "8", "10", "12" };
        String[] shorM = { "4", "6", "9", "11" };

        final List<String> listLongMonth = Arrays.asList(longM);
        final List<String> listShortMonth = Arrays.asList(shorM);
        yearPicker = (NumberPicker) view.findViewById(R.id.year);
        // This upper bound is provisional; setupPickers replaces it. The lower bound counts back
        // from the current year: with yearRange 10 and a current year Y, the first year shown is
        // Y-10.
        yearPicker.setMaxValue(defaultMaxYear);
        Calendar now = Calendar.getInstance(Locale.getDefault());

        if(yearRange>0)
        yearPicker.setMinValue(now.get(Calendar.YEAR) - yearRange);
        else
            yearPicker.setMinValue(now.get(Calendar.YEAR) - TimerPickerFragment.YEAR_RANGE);
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);
        yearPicker.setValue(year);
        // setupPickers looks up the remaining pickers and applies the time limits, if any.
        setupPickers(year, month, day, hour, minute, listLongMonth, listShortMonth);
    }

    public void initPickersWithYearRange(int year, int month, int day, int hour, int minute,int yearRange) {
        // A range of 0 or less keeps any earlier positive value stored on this instance. If there
        // is none, initPickers falls back to YEAR_RANGE.
        if(yearRange>0)
            this.yearRange = yearRange;
        initPickers(year,month,day,hour,minute);
    }

    /**
     * Only stores the limits; they take effect at the next initPickers call.
     */
    public void setTimeRange(long minTimeMillis, long maxTimeMillis) {
        this.minTimeMillis = minTimeMillis;
        this.maxTimeMillis = maxTimeMillis;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * No pickers are looked up here, so initPickers must run before getDate is called or any
     * listener exists.
     */
    public WheelMain2(View view, boolean showTime) {
        super();
        this.view = view;
        this.showTime = showTime;
        setView(view);
    }

}
