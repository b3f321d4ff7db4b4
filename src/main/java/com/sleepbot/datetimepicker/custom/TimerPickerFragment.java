/*
 * Hosts a date label, a radial hour/minute picker and a last-record label, and lets the user
 * change date and time through wheel dialogs, the radial dial or hardware digit keys. The date
 * lives in the year/month/day fields (month zero-based, as from Calendar.MONTH), while the live
 * time lives in the RadialPickerLayout; every dialog's confirm handler reads a WheelMain date,
 * writes it back into those fields and the picker, refreshes the labels, then notifies an
 * OnConfirmListener. Key presses flow from KeyboardListener into handleKeyEvent, which collects
 * keycodes in typedTimes, checks each prefix against a Node tree from buildKeyGraph, and on exit
 * writes the computed time into the picker. Factory or init methods, range setters and listeners
 * must be set before onCreateView or a dialog reads them, and the dialog methods need the picker
 * that onCreateView creates.
 */
package com.sleepbot.datetimepicker.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritro.lib.R;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TimeInfo;
import com.fourmob.datetimepicker.Utils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.fourmob.datetimepicker.date.WheelMain;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment for picking a date and a time. Can handle both 24 hour and 12 hour format.
 */
@Instrumented
public class TimerPickerFragment extends Fragment implements
        RadialPickerLayout.OnValueSelectedListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Callback that this class never invokes itself; onCreateView passes it to the radial picker
     * once, so it must be set before the view is created.
     */
    public interface OnTimerPickerTouch {
        public void onTouchChanged(boolean isTouch);
    }

    /**
     * Used only by showConfirmDialog: when its negative button is labelled as clear (canCancel
     * false), it is called with the dialog's titleType as which and 0L as updateDate.
     */
    public interface OnNagativeButonClickListener {
        /**
         * 点击清除
         */
        public void onNegativeClick(int which, long updateDate);
    }

    /**
     * updateTime comes from showWheelDialog, showPregnantDialog and showConfirmDialog with a
     * one-based month (field month plus one); updateSelectTime comes only from showSelectDialog
     * and echoes its needUpdate argument.
     */
    public interface OnConfirmListener {
        /**
         * 选择日期并点击完成后回调
         *
         * @param time  毫秒
         */
        public void updateTime(long time, int startYear, int startMonth, int startDay, int startHour, int startMinutes);

        /**
         * 选择日期并点击完成后回调
         *
         * @param time 毫秒
         * @see #showSelectDialog(boolean)
         */
        public void updateSelectTime(long time, boolean needUpdate);
    }


    /**
     * Package-private and read only in onCreateView, so assigning it after the view exists does
     * not reach the picker.
     */
    OnTimerPickerTouch touchListener;

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; onCreate restores state only when
     * the hour, minute and 24-hour keys are all present.
     */
    private static final String HOUR_OF_DAY_KEY = "hour_of_day";
    private static final String MINUTE_KEY = "minute";
    private static final String IS_24_HOUR_VIEW_KEY = "is_24_hour_view";
    private static final String CURRENT_ITEM_KEY = "current_item_showing";
    private static final String IN_KB_MODE_KEY = "in_kb_mode";
    private static final String TYPED_TIMES_KEY = "typed_times";
    private static final String VIBRATE_KEY = "vibrate";
    /**
     * Indices delivered to onValueSelected: ITEM_HOUR and ITEM_MINUTE are also the dial indices
     * passed to updateItemShowing, while the two DISPLAY values route AM/PM changes and the end of
     * keyboard entry.
     */
    public static final int ITEM_HOUR = 0;
    public static final int ITEM_MINUTE = 1;
    public static final int ITEM_HOUR_DISPLAY = 2;
    public static final int ITEM_MINUTE_DISPLAY = 3;
    /**
     * Index of the AM/PM choice, used for announcements, keycode lookup and the third slot
     * returned by computeTypedTime.
     */
    public static final int AM_INDEX = 0;
    public static final int PM_INDEX = 1;
    private static final int KEY_DELAY_MS = 300;

    /**
     * Public, static and mutable, so changing it affects every instance and every range setter
     * that computes a lower bound from it.
     */
    public static int YEAR_RANGE = 14;  //向前可选的年数
    private static final String LOG_TAG = "TimePickerDialog";

    /**
     * Calendar-style date with a zero-based month; labels show month plus one. They stay 0 until
     * initParamsWithDate, onCreate restore, a dialog, onDateSet, addDays or setDateFromMillis
     * assigns them.
     */
    private int year;
    private int month;
    private int day;

    private static final String DAY_KEY = "day";
    private static final String MONTH_KEY = "month";
    private static final String YEAR_KEY = "year";

    /**
     * Notified when Enter is handled and from commitTime, with the zero-based month field passed
     * as is.
     */
    private OnTimeSetListener callback;

    private boolean vibrate = true;
    /**
     * Passed inverted as WheelMain's second argument by showWheelDialog, showPregnantDialog and
     * showConfirmDialog; showSelectDialog and the date-label dialog always pass true instead.
     */
    private boolean timeRangeDisabled;  //时间选择控件是否取消时间限制
    /**
     * When true, each minute selection from the dial runs commitTime and so notifies callback.
     */
    private boolean notifyOnFinish;
    /**
     * Stays false until onCreateView has built the view, which keeps onValueSelected from
     * auto-advancing to the minute dial during setup.
     */
    private boolean initialized;
    private boolean is24HourView;

    /**
     * Hour (0–23) and minute used to initialise the picker; the confirm handlers overwrite them
     * with the chosen time, but saved state takes the time from the picker instead.
     */
    private int initialHour;
    private int initialMinute;

    private String amText;
    private String pmText;

    private RadialPickerLayout timePicker;

    private TextView hoursView, minutesView,dateView,lastHistoryView;

    private View dateChooseLayout;

    /**
     * Built by setLastHistory and copied into lastHistoryView only inside onCreateView, so it has
     * to be set before the view is created.
     */
    private String lastHistoryText;//最后一次历史记录

    // Accessibility strings.
    private String hourDescription;
    private String selectHoursText;
    private String minuteDescription;
    private String selectMinutesText;

    /**
     * First character of placeholderText; updateDisplay swaps it in for the spaces that "%2d"
     * padding produces for digits not yet typed.
     */
    private char placeholderChar;
    private String placeholderText;
    private String deleteKeyFormat;

    /**
     * Reassigned by every show*Dialog call; the positive handlers read this field rather than a
     * local, so they take whichever wheel was created most recently.
     */
    private WheelMain wheelMain; //日期选择

    // For hardware IME input.
    private int amKeyCode;
    private int pmKeyCode;

    /**
     * Both values come from the same color resource; updateItemShowing still picks between them by
     * which dial is current.
     */
    private int selectedColor;
    private int unselectedColor;

    // For keyboard mode.
    private boolean inKbMode; //是否为键盘输入模式
    /**
     * Keycodes in the order typed; in 12-hour mode the last entry may be the AM or PM keycode, and
     * appendTypedKey may insert zero keys before it.
     */
    private ArrayList<Integer> typedTimes;
    /**
     * Root of the tree that isTypedSequenceValid walks, one level per keystroke; rebuilt on each
     * onCreateView to match the 24-hour setting.
     */
    private Node rootNode;

    private boolean confirmEnabled;
    private OnConfirmListener confirmListener;
    /**
     * 选择时间的最小值
     */
    private long minTimeMillis = 0L;

    /**
     * 选择时间的最大值
     */
    private long maxTimeMillis = 0L;

    /**
     * Same as newInstanceFull with vibrate enabled; the date fields stay 0 until something sets
     * them.
     */
    public static TimerPickerFragment newInstance(OnTimeSetListener cb,
                                                  int hourOfDay, int minute, boolean is24HourView) {
        return newInstanceFull(cb, hourOfDay, minute, is24HourView, true);
    }

    /**
     * Creates the fragment and stores the listener, time, format and vibrate flag through
     * initParams, leaving the date fields untouched.
     */
    public static TimerPickerFragment newInstanceFull(OnTimeSetListener cb,
                                                      int hourOfDay, int minute, boolean is24HourView, boolean vibrate) {
        TimerPickerFragment ret = new TimerPickerFragment();
        ret.initParams(cb, hourOfDay, minute, is24HourView, vibrate);
        return ret;
    }

    /**
     * Always configures a 24-hour view with vibration off, plus the given date (month zero-based).
     */
    public static TimerPickerFragment newInstanceWithDate(OnTimeSetListener cb,
                                                          int year, int month, int day, int hourOfDay, int minute) {
        TimerPickerFragment ret = new TimerPickerFragment();
        ret.initParamsWithDate(cb, year, month, day, hourOfDay, minute, true, false);
        return ret;
    }

    /**
     * One-way switch: there is no setter that clears it, so later wheel dialogs of this instance
     * keep the range check off.
     */
    public void disableTimeRange() {
        this.timeRangeDisabled = true;
    }

    public void setNotifyOnFinish(boolean notifyOnFinish) {
        this.notifyOnFinish = notifyOnFinish;
    }

    /**
     * 根据用户状态设置可选的时间范围
     */
    public void setRangeByUserStatus() {
        TimeInfo timeInfo = ConsultDateTimeUtil.getTodayStartAndEndTime();
        int status = ProfileUtil.getUserStatus(BaseApplication.getContext());
        if (status == 1) {
            minTimeMillis = timeInfo.getStartTime() - 2592000000L;
            maxTimeMillis = timeInfo.getStartTime()
                    + 24105600000L;
        } else if (status == 0) {
            int year = Calendar.getInstance(Locale.getDefault()).get(
                    Calendar.YEAR);
            int leapCount = countLeapYears(year - YEAR_RANGE, year);
            minTimeMillis = timeInfo.getStartTime()
                    - YEAR_RANGE * 31536000000L - leapCount
                    * 86400000L;
            maxTimeMillis = timeInfo.getStartTime();
        } else {
            int year = Calendar.getInstance(Locale.getDefault()).get(
                    Calendar.YEAR);
            int leapCount = countLeapYears(year - YEAR_RANGE, year);
            minTimeMillis = timeInfo.getStartTime()
                    - YEAR_RANGE * 31536000000L - leapCount
                    * 86400000L;
            maxTimeMillis = timeInfo.getStartTime()
                    + 24105600000L;
        }
    }

    /**
     * Takes the status directly instead of reading it; only 1 and 0 are handled, and any other
     * value leaves the current range unchanged.
     */
    public void setRangeByMode(int status) {
        TimeInfo timeInfo = ConsultDateTimeUtil.getTodayStartAndEndTime();
        if (status == 1) {
            minTimeMillis = timeInfo.getStartTime() - 2592000000L;
            maxTimeMillis = timeInfo.getStartTime()
                    + 24105600000L;
        } else if (status == 0) {
            int year = Calendar.getInstance(Locale.getDefault()).get(
                    Calendar.YEAR);
            int leapCount = countLeapYears(year - YEAR_RANGE, year);
            minTimeMillis = timeInfo.getStartTime()
                    - YEAR_RANGE * 31536000000L - leapCount
                    * 86400000L;
            maxTimeMillis = timeInfo.getStartTime();
        }
    }

    /**
     * Range from 27648000000 ms (320 days) before today's start up to today's start.
     */
    public void setRangeRecentYear() {
        TimeInfo timeInfo = ConsultDateTimeUtil.getTodayStartAndEndTime();
        minTimeMillis = timeInfo.getStartTime() - 27648000000L;
        maxTimeMillis = timeInfo.getStartTime();
    }

    /**
     * Range from 320 days before today's start to 432000000 ms (5 days) before it, so the last
     * five days are outside the range.
     */
    public void setRangeRecentDays() {
        TimeInfo timeInfo = ConsultDateTimeUtil.getTodayStartAndEndTime();
        minTimeMillis = timeInfo.getStartTime() - 27648000000L;
        maxTimeMillis = timeInfo.getStartTime() - 432000000L;
    }

    /**
     * Same lower and upper bounds as the status-0 branch of setRangeByUserStatus, independent of
     * any stored status.
     */
    public void setRangeYearsBack(){
        TimeInfo timeInfo = ConsultDateTimeUtil.getTodayStartAndEndTime();
        int year = Calendar.getInstance(Locale.getDefault()).get(
                Calendar.YEAR);
        int leapCount = countLeapYears(year - YEAR_RANGE, year);
        minTimeMillis = timeInfo.getStartTime()
                - YEAR_RANGE * 31536000000L - leapCount
                * 86400000L;
        maxTimeMillis = timeInfo.getStartTime();
    }

    /**
     * Same bounds as the status-1 branch: 30 days before today's start to 279 days after it.
     */
    public void setRangeAroundToday() {
        TimeInfo timeInfo = ConsultDateTimeUtil.getTodayStartAndEndTime();
        minTimeMillis = timeInfo.getStartTime() - 2592000000L;
        maxTimeMillis = timeInfo.getStartTime() + 24105600000L;

    }

    /**
     * 统计 (fromYear, toYear] 区间内的闰年个数
     */
    private int countLeapYears(int fromYear, int toYear) {
        // Walks fromYear upward until it reaches toYear, testing each year after increment, so
        // fromYear itself is excluded and toYear included. Example: (96, 104] tests 97 to 104 and
        // counts only 104, because 100 is a century not divisible by 400. Returns 0 when fromYear
        // is not below toYear.
        int count = 0;
        while (fromYear < toYear) {
            fromYear++;
            if (isLeapYear(fromYear)) {
                count++;
            }
        }
        return count;
    }

    private boolean isLeapYear(int year) {
        // Gregorian rule; && binds tighter than ||, so this reads (divisible by 4 and not by 100)
        // or divisible by 400.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" with the default locale; on a ParseException the stack trace is
     * printed and lastHistoryText keeps its previous value.
     */
    public void setLastHistoryTime(String time){
        Date date =null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = simpleDateFormat.parse(time);
            setLastHistory(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are restored only when all three core keys exist; otherwise the values from
        // initParams or the setters remain, which matters because onCreate runs after those calls.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(HOUR_OF_DAY_KEY) &&
                savedInstanceState.containsKey(MINUTE_KEY) &&
                savedInstanceState.containsKey(IS_24_HOUR_VIEW_KEY)) {
            initialHour = savedInstanceState.getInt(HOUR_OF_DAY_KEY);
            initialMinute = savedInstanceState.getInt(MINUTE_KEY);
            is24HourView = savedInstanceState.getBoolean(IS_24_HOUR_VIEW_KEY);
            inKbMode = savedInstanceState.getBoolean(IN_KB_MODE_KEY);
            vibrate = savedInstanceState.getBoolean(VIBRATE_KEY);
            // Bundle.getInt returns 0 for a missing key, so a bundle from elsewhere without the
            // date keys sets the date to 0.
            year = savedInstanceState.getInt(YEAR_KEY);
            month = savedInstanceState.getInt(MONTH_KEY);
            day = savedInstanceState.getInt(DAY_KEY);
        }
    }

    public void setLastHistory(Date old){
        // Both day strings use the same pattern so that parsing them back drops the time of day
        // before comparing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String historyStr = dateFormat.format(old);
        String todayStr = dateFormat.format(new Date());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(old);
            // Hour and minute are padded by hand to two digits, e.g. 9 and 5 become "09" and "05".
            String hour = (calendar.get(Calendar.HOUR_OF_DAY)) + "";
            if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                hour = "0" + hour;
            }

            String minute = calendar.get(Calendar.MINUTE) + "";
            if (calendar.get(Calendar.MINUTE) < 10) {
                minute = "0" + minute;
            }

            // Equal midnight values mean the record is from today, giving a single line with "今天";
            // otherwise the text has three lines with the year, the one-based month, the day and
            // the padded time.
            if (dateFormat.parse(historyStr).getTime() == dateFormat.parse(
                    todayStr).getTime()) {
                lastHistoryText = "最近一次 " + "今天 " + hour + ":" + minute;
            } else {
                lastHistoryText = "最近一次\n" + calendar.get(Calendar.YEAR) + "年"
                        + (calendar.get(Calendar.MONTH) + 1) + "月"
                        + calendar.get(Calendar.DATE) + "日\n" + hour + ":" + minute;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置时间的最小值与最大值，两者中较小的作为最小值
     *
     * @param minTimeMillis 最小值，毫秒
     * @param maxTimeMillis 最大值，毫秒
     */
    public void setTimeRange(long minTimeMillis, long maxTimeMillis) {
        // Swaps the arguments when they arrive reversed; equal values set both bounds to the same
        // instant. Reaching the else branch means min is below max, so its condition always holds
        // there.
        if (minTimeMillis >= maxTimeMillis) {
            this.minTimeMillis = maxTimeMillis;
            this.maxTimeMillis = minTimeMillis;
        } else if (maxTimeMillis >= minTimeMillis) {
            this.minTimeMillis = minTimeMillis;
            this.maxTimeMillis = maxTimeMillis;
        }
    }

    /**
     * 设置时间操作时的监听
     *
     * @param callback
     */
    public void setOnTimeSetListener(OnTimeSetListener callback) {
        this.callback = callback;
    }

    public void setOnTimerPickerTouch(OnTimerPickerTouch listener) {
        this.touchListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the root come from the layout file alone,
        // not from container.
        View view = inflater.inflate(R.layout.timer_picker_fragment, null);
        // One listener is shared by the root, both labels and the picker, so key presses reach
        // handleKeyEvent whichever of them has focus.
        KeyboardListener keyboardListener = new KeyboardListener();
        view.setOnKeyListener(keyboardListener);

        Resources res = getResources();
        hourDescription = res.getString(R.string.hour_picker_description);
        selectHoursText = res.getString(R.string.select_hours);
        minuteDescription = res.getString(R.string.minute_picker_description);
        selectMinutesText = res.getString(R.string.select_minutes);

        selectedColor = res.getColor(R.color.numbers_text_color);
        unselectedColor = res.getColor(R.color.numbers_text_color);


        dateView = (TextView) view.findViewById(R.id.tv_date);
        // Month plus one because the field is zero-based like Calendar.MONTH.
        dateView.setText((year) + "年" + (month+1) + "月" + day + "日");

        lastHistoryView = (TextView) view.findViewById(R.id.tv_last_history);
        // The label keeps its layout text when setLastHistory has not been called before view
        // creation.
        if (lastHistoryText!=null){
            lastHistoryView.setText(lastHistoryText);
        }
        hoursView = (TextView) view.findViewById(R.id.hours);
        hoursView.setOnKeyListener(keyboardListener);
        dateChooseLayout = (View) view.findViewById(R.id.ll_date_chose);
        // Tapping the date area opens a wheel dialog with no range and no listener notification;
        // it only updates this fragment's date, time and labels.
        dateChooseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // A fast double tap is ignored so two dialogs are not stacked.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                View pickerView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.timepicker, null);
                WheelMain dateWheel = new WheelMain(pickerView,true);
                // Seeded from the current date fields and the picker's live time, not from
                // initialHour and initialMinute.
                dateWheel.initPickers(year, month, day,timePicker.getHours(),timePicker.getMinutes());

                AlertDialog dlg = DialogUtil
                        .getAlertDialog(getActivity())
                        .setTitle("选择日期")

                        .setPositiveButton("完成",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        VdsAgent.onClick(this, dialog, which);
                                        StatisticsUtil.onClick(dialog, which);
                                        Calendar calendar = Calendar
                                                .getInstance();
                                        calendar.setTime(dateWheel
                                                .getDate());
                                        year = (calendar
                                                .get(Calendar.YEAR));
                                        month = (calendar
                                                .get(Calendar.MONTH));
                                        day = (calendar
                                                .get(Calendar.DATE));
                                        // Keeps initialHour/initialMinute in step with the chosen
                                        // time before moving the picker and labels to it.
                                        initialHour = calendar.get(Calendar.HOUR_OF_DAY);
                                        initialMinute = calendar.get(calendar.MINUTE);
                                        timePicker.setTime(initialHour, initialMinute);
                                        dateView.setText(
                                                year + "年"
                                                        + (month + 1)
                                                        + "月"
                                                        + day
                                                        + "日");
                                        setHourText(initialHour, true);
                                        setMinuteText(initialMinute);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        VdsAgent.onClick(this, dialog, which);
                                        StatisticsUtil.onClick(dialog, which);
                                    }
                                }).create();
                dlg.setView(pickerView, 0, 0, 0, 0);
                dlg.show();
                VdsAgent.showDialog(dlg);
            }
        });
        minutesView = (TextView) view.findViewById(R.id.minutes);
        minutesView.setOnKeyListener(keyboardListener);
        // AM/PM texts come from the default locale; getAmPmKeyCode later derives the keys from
        // them, so they must be set before buildKeyGraph.
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] amPmTexts = dfs.getAmPmStrings();
        amText = amPmTexts[0];
        pmText = amPmTexts[1];

        timePicker = (RadialPickerLayout) view.findViewById(R.id.time_picker);
        // Makes the picker a square half the screen width on each side.
        float mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams timer_layout_params = new FrameLayout.LayoutParams((int) (mScreenWidth / 2),
                (int) (mScreenWidth / 2));
        timePicker.setLayoutParams(timer_layout_params);
        // Listeners are attached before initialize so the picker has them from its first value.
        timePicker.setOnTimerPickerTouch(touchListener);
        timePicker.setOnValueSelectedListener(this);
        timePicker.setOnKeyListener(keyboardListener);
        timePicker.initialize(getActivity(), initialHour, initialMinute,
                is24HourView, vibrate);

        // The minute dial is shown first unless a saved bundle names another item.
        int currentItemShowing = ITEM_MINUTE;
        if (savedInstanceState != null
                && savedInstanceState.containsKey(CURRENT_ITEM_KEY)) {
            currentItemShowing = savedInstanceState.getInt(CURRENT_ITEM_KEY);
        }
        updateItemShowing(currentItemShowing, false, true, true);
        timePicker.invalidate();

        // In 24-hour mode the separator becomes wrap_content; in 12-hour mode the initial AM or PM
        // is announced, e.g. initialHour 14 gives PM.
        if (is24HourView) {
            LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView separatorView = (TextView) view
                    .findViewById(R.id.separator);
            separatorView.setLayoutParams(separatorParams);
        } else {
            int amOrPm = initialHour < 12 ? AM_INDEX : PM_INDEX;
            setAmPmText(amOrPm);
        }

        // Set before the label updates so later hour selections may auto-advance to minutes.
        initialized = true;
        setHourText(initialHour,true);  //时
        setMinuteText(initialMinute);    //分

        placeholderText = res.getString(R.string.time_placeholder);
        deleteKeyFormat = res.getString(R.string.deleted_key);
        placeholderChar = placeholderText.charAt(0);

        // Forces getAmPmKeyCode to resolve again, since buildKeyGraph reads the AM/PM keycodes in
        // 12-hour mode.
        amKeyCode = pmKeyCode = -1;
        buildKeyGraph();

        // Restores the typed keys from the bundle and enters keyboard mode with key -1, which
        // re-enters without appending a key. Otherwise an existing list is kept and a list is
        // created only when there is none.
        if (inKbMode) {
            typedTimes = savedInstanceState.getIntegerArrayList(TYPED_TIMES_KEY);
            enterKeyboardMode(-1);
            hoursView.invalidate();
        } else if (typedTimes == null) {
            typedTimes = new ArrayList<Integer>();
        }
        // The view is returned hidden and stays invisible until its visibility is changed.
        view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(view, View.GONE);
        return view;
    }

    /**
     * Affects only the next onCreateView; an existing picker is not moved, and keyboard mode is
     * turned off.
     */
    public void setInitialTime(int hour, int minute) {
        initialHour = hour;
        initialMinute = minute;
        inKbMode = false;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        // The picker may not exist yet; the stored value is then applied when onCreateView
        // initialises it.
        if (null != timePicker) {
            this.timePicker.setVibrate(vibrate);
        }
    }

    /**
     * confirmEnabled is stored as given; the dialogs check only that the listener is not null
     * before calling it.
     */
    public void setConfirmListener(boolean confirmEnabled,OnConfirmListener listener){
        this.confirmEnabled = confirmEnabled;
        this.confirmListener = listener;
    }

    /**
     * Requires the view to exist because it reads the picker's time. On confirm it copies the
     * wheel's date and time into the fields, moves the picker, refreshes the labels and calls
     * updateTime.
     */
    public void showWheelDialog() {
        View pickerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.timepicker, null);
        wheelMain = new WheelMain(pickerView,!timeRangeDisabled);
        // The range is applied only when a non-zero minimum was set by a range setter or
        // setTimeRange.
        if (minTimeMillis > 0) {
            wheelMain.setDateRange(minTimeMillis,
                    maxTimeMillis);
        }
        wheelMain.initPickers(year,month,day,timePicker.getHours(),timePicker.getMinutes());

        AlertDialog dlg = DialogUtil
                .getAlertDialog(getActivity())
                .setTitle("选择日期")
                .setPositiveButton("完成", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(wheelMain.getDate());
                        year = (calendar.get(Calendar.YEAR));
                        month = (calendar.get(Calendar.MONTH));
                        day = (calendar.get(Calendar.DATE));
                        initialHour = calendar
                                .get(Calendar.HOUR_OF_DAY);
                        initialMinute = calendar.get(calendar.MINUTE);
                        timePicker.setTime(initialHour,initialMinute);
                        dateView.setText((year)
                                + "年" + (month+1) + "月" + day + "日");
                        setHourText(initialHour,true);
                        setMinuteText(initialMinute);
                        if(confirmListener!=null){
                            // The listener gets a one-based month: a wheel date in March leaves
                            // month at 2 and passes 3.
                            confirmListener.updateTime(calendar.getTimeInMillis(),year,month+1,day,initialHour,initialMinute);
                        }
                    }
                })
                .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                    }
                })
                .create();
        dlg.setView(pickerView, 0, 0, 0, 0);
        dlg.show();
        VdsAgent.showDialog(dlg);
        // Called after show so the dialog's title view already exists when it is adjusted.
        DialogUtil.adjustAlertDialogTitle(dlg, getActivity());
    }

    /**
     * Never applies minTimeMillis/maxTimeMillis and always passes true to WheelMain, unlike
     * showWheelDialog. Confirming updates the fragment like the other dialogs and reports through
     * updateSelectTime with the given needUpdate.
     */
    public void showSelectDialog(boolean needUpdate) {
        View pickerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.timepicker, null);
        wheelMain = new WheelMain(pickerView,true);
        wheelMain.initPickers(year,month,day,timePicker.getHours(),timePicker.getMinutes());
        AlertDialog dlg = DialogUtil
                .getAlertDialog(getActivity())
                .setTitle("选择日期")
                .setPositiveButton("完成", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(wheelMain.getDate());
                        year = (calendar.get(Calendar.YEAR));
                        month = (calendar.get(Calendar.MONTH));
                        day = (calendar.get(Calendar.DATE));
                        initialHour = calendar
                                .get(Calendar.HOUR_OF_DAY);
                        initialMinute = calendar.get(calendar.MINUTE);
                        timePicker.setTime(initialHour,initialMinute);
                        dateView.setText((year)
                                + "年" + (month+1) + "月" + day + "日");
                        setHourText(initialHour,true);
                        setMinuteText(initialMinute);
                        if(confirmListener != null){
                            confirmListener.updateSelectTime(calendar.getTimeInMillis(),needUpdate);
                        }
                    }
                })
                .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                    }
                })
                .create();
        dlg.setView(pickerView, 0, 0, 0, 0);
        dlg.show();
        VdsAgent.showDialog(dlg);
        DialogUtil.adjustAlertDialogTitle(dlg, getActivity());
    }

    /**
     * Uses a different wheel layout and no title, applies the stored range and, on confirm,
     * behaves like showWheelDialog; neither parameter is read by this method.
     */
    public void showPregnantDialog(Activity mainActivity,
                                   int pregnantType) {
        View pickerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.pregnanttimepicker, null);
        wheelMain = new WheelMain(pickerView,!timeRangeDisabled);
        if (minTimeMillis > 0) {
            wheelMain.setDateRange(minTimeMillis,
                    maxTimeMillis);
        }
        wheelMain.initPickers(year,month,day,timePicker.getHours(),timePicker.getMinutes());
        AlertDialog dlg = DialogUtil
                .getAlertDialog(getActivity())
                .setPositiveButton("完成", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(wheelMain.getDate());
                        year = (calendar.get(Calendar.YEAR));
                        month = (calendar.get(Calendar.MONTH));
                        day = (calendar.get(Calendar.DATE));
                        initialHour = calendar
                                .get(Calendar.HOUR_OF_DAY);
                        initialMinute = calendar.get(calendar.MINUTE);
                        timePicker.setTime(initialHour,initialMinute);
                        dateView.setText((year)
                                + "年" + (month+1) + "月" + day + "日");
                        setHourText(initialHour,true);
                        setMinuteText(initialMinute);
                        if(confirmListener!=null){
                            confirmListener.updateTime(calendar.getTimeInMillis(),year,month+1,day,initialHour,initialMinute);
                        }
                    }
                })
                .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                    }
                })
                .create();
        dlg.setView(pickerView, 0, 0, 0, 0);
        dlg.show();
        VdsAgent.showDialog(dlg);
        DialogUtil.adjustAlertDialogTitle(dlg, getActivity());
        // Hidden after show with INVISIBLE, so that part of the wheel layout keeps its space.
        LinearLayout dateJsLayout = (LinearLayout) pickerView.findViewById(R.id.dateJs_layout);
        dateJsLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(dateJsLayout, View.INVISIBLE);

    }

    /**
     * Title depends on titleType (0 versus anything else) and the negative label on canCancel;
     * confirm behaves like showWheelDialog and reports through updateTime.
     */
    public void showConfirmDialog(int titleType,boolean canCancel,OnNagativeButonClickListener listener) {
        View pickerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.timepicker, null);
        wheelMain = new WheelMain(pickerView,!timeRangeDisabled);
        if (minTimeMillis > 0) {
            wheelMain.setDateRange(minTimeMillis,
                    maxTimeMillis);
        }
        wheelMain.initPickers(year,month,day,timePicker.getHours(),timePicker.getMinutes());
        AlertDialog dlg = DialogUtil
                .getAlertDialog(getActivity())
                .setTitle(titleType==0 ? "请确定接种日期" : "请确定产检日期")
                .setPositiveButton("完成", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        dialog.cancel();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(wheelMain.getDate());
                        year = (calendar.get(Calendar.YEAR));
                        month = (calendar.get(Calendar.MONTH));
                        day = (calendar.get(Calendar.DATE));
                        initialHour = calendar
                                .get(Calendar.HOUR_OF_DAY);
                        initialMinute = calendar.get(calendar.MINUTE);
                        timePicker.setTime(initialHour,initialMinute);
                        dateView.setText((year)
                                + "年" + (month+1) + "月" + day + "日");
                        setHourText(initialHour,true);
                        setMinuteText(initialMinute);
                        if(confirmListener!=null){
                            confirmListener.updateTime(calendar.getTimeInMillis(),year,month+1,day,initialHour,initialMinute);
                        }
                    }
                })
                .setNegativeButton(canCancel ? "取消" : "清除", new AlertDialog.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        // Only the clear variant reports to the listener, with titleType and 0L,
                        // before the dialog is dismissed; the cancel variant just closes.
                        if (!canCancel && listener != null) {
                            listener.onNegativeClick(titleType, 0L);
                        }
                        dialog.cancel();
                    }
                })
                .create();
        dlg.setView(pickerView, 0, 0, 0, 0);
        dlg.show();
        VdsAgent.showDialog(dlg);
        DialogUtil.adjustAlertDialogTitle(dlg, getActivity());
    }

    /**
     * @see RadialPickerLayout.OnValueSelectedListener#onValueSelected(int, int,
     * boolean)
     */
    @Override
    public void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance) {
        // Dispatches on the item index: hour and minute update their labels, ITEM_HOUR_DISPLAY
        // announces AM/PM, ITEM_MINUTE_DISPLAY ends keyboard entry.
        if (pickerIndex == ITEM_HOUR) {
            setHourText(newValue,false);
            // The hour is announced as given (0–23), while the label shows the 12-hour form in
            // 12-hour mode.
            String announcement = String.format("%d", newValue);
            // Auto-advance to the minute dial happens only once the view is initialised and the
            // picker asks for it.
            if (initialized && autoAdvance) {
                updateItemShowing(ITEM_MINUTE, true, true, false);
                announcement += ". " + selectMinutesText;
            }
            Utils.tryAccessibilityAnnounce(timePicker, announcement);
        } else if (pickerIndex == ITEM_MINUTE) {
            setMinuteText(newValue);   //设置分钟
            if (notifyOnFinish) {
                commitTime();
            }
        } else if (pickerIndex == ITEM_HOUR_DISPLAY) {
            setAmPmText(newValue);
        } else if (pickerIndex == ITEM_MINUTE_DISPLAY) {
            // Incomplete typed input is dropped so exitKeyboardMode leaves the picker's current
            // time unchanged.
            if (!isTypedTimeComplete()) {
                typedTimes.clear();
            }
            exitKeyboardMode(true);
        }
    }

    /**
     * Counts from the current clock time rather than from the stored date, and sets the picker to
     * the clock's hour and minute; the date and time labels are not refreshed here.
     */
    public void addDays(int num) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, num);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
        timePicker.setCurrentHoursOfDay(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinutes(cal.get(Calendar.MINUTE));
    }

    /**
     * Sets the date fields and picker time from the epoch millis in the default time zone; labels
     * are not refreshed here.
     */
    public void setDateFromMillis(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
        timePicker.setCurrentHoursOfDay(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinutes(cal.get(Calendar.MINUTE));
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        dateView.setText(this.year  + "年" + (this.month + 1)
                + "月" + this.day + "日");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before the view exists; the time is taken from the picker's live value,
        // and typed keys are saved only while in keyboard mode.
        if (timePicker != null) {
            outState.putInt(YEAR_KEY, this.year);
            outState.putInt(MONTH_KEY, this.month);
            outState.putInt(DAY_KEY, this.day);
            outState.putInt(HOUR_OF_DAY_KEY, timePicker.getHours());
            outState.putInt(MINUTE_KEY, timePicker.getMinutes());
            outState.putBoolean(IS_24_HOUR_VIEW_KEY, is24HourView);
            outState.putInt(CURRENT_ITEM_KEY,
                    timePicker.getCurrentItemShowing());
            outState.putBoolean(IN_KB_MODE_KEY, inKbMode);
            if (inKbMode) {
                outState.putIntegerArrayList(TYPED_TIMES_KEY, typedTimes);
            }
            outState.putBoolean(VIBRATE_KEY, vibrate);
        }
    }

    /**
     * 返回当前选择的日期和时间
     */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, timePicker.getHours(), timePicker.getMinutes());
        return calendar.getTime();
    }

    /**
     * Acts only on key-up; key-down returns false so the system still sees it.
     */
    private class KeyboardListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return handleKeyEvent(keyCode);
            }
            return false;
        }
    }

    /**
     * 处理键输入事件
     *
     * @param keyCode
     *            要处理的键
     * @return true if the key was successfully processed, false otherwise.
     */
    private boolean handleKeyEvent(int keyCode) {
        // Escape and Back return false so the system handles them. Tab leaves keyboard mode only
        // when the typed time is complete and is consumed either way while in that mode; outside
        // it Tab falls through to false.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE
                || keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_TAB) {
            if (inKbMode) {
                if (isTypedTimeComplete()) {
                    exitKeyboardMode(true);
                }
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter with incomplete typed input is consumed without effect; otherwise the typed
            // time is applied without refreshing the display.
            if (inKbMode) {
                if (!isTypedTimeComplete()) {
                    return true;
                }
                exitKeyboardMode(false);
            }
            // Enter also reports the picker's current time when keyboard mode was never entered.
            if (callback != null) {
                callback.onTimeSet(timePicker, year, month, day,
                        timePicker.getHours(), timePicker.getMinutes());
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (inKbMode) {
                // Delete removes one key and announces it as AM, PM or its digit, then redraws
                // while allowing an empty display.
                if (!typedTimes.isEmpty()) {
                    int deleted = removeLastTypedKey();
                    String deletedKeyStr = "";
                    if (deleted == getAmPmKeyCode(AM_INDEX)) {
                        deletedKeyStr = amText;
                    } else if (deleted == getAmPmKeyCode(PM_INDEX)) {
                        deletedKeyStr = pmText;
                    } else {
                        deletedKeyStr = String.format("%d", keyCodeToDigit(deleted));
                    }
                    Utils.tryAccessibilityAnnounce(timePicker,
                            String.format(deleteKeyFormat, deletedKeyStr));
                    updateDisplay(true);
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_0 ||
                keyCode == KeyEvent.KEYCODE_1 ||
                keyCode == KeyEvent.KEYCODE_2 ||
                keyCode == KeyEvent.KEYCODE_3 ||
                keyCode == KeyEvent.KEYCODE_4 ||
                keyCode == KeyEvent.KEYCODE_5 ||
                keyCode == KeyEvent.KEYCODE_6 ||
                keyCode == KeyEvent.KEYCODE_7 ||
                keyCode == KeyEvent.KEYCODE_8 ||
                keyCode == KeyEvent.KEYCODE_9 ||
                (!is24HourView &&
                        (keyCode == getAmPmKeyCode(AM_INDEX) ||
                                keyCode == getAmPmKeyCode(PM_INDEX)))) {
            // The first digit or AM/PM key starts keyboard mode with that key instead of being
            // appended.
            if (!inKbMode) {
                if (timePicker == null) {
                    // 没有时间选择控件，无法进入键盘输入模式
                    Log.e(LOG_TAG,
                            "Unable to initiate keyboard mode, TimePicker was null.");
                    return true;
                }
                typedTimes.clear();
                enterKeyboardMode(keyCode);
                return true;
            }
            // We're already in keyboard mode.
            if (appendTypedKey(keyCode)) {
                updateDisplay(false);
            }
            return true;
        }

        return false;
    }

    /**
     * Switches the visible dial and sets its accessibility description; in 12-hour mode the hour
     * is taken mod 12, so 13 reads as 1 and both 0 and 12 read as 0.
     */
    private void updateItemShowing(int currentItem, boolean animate, boolean delayLabelAnimate, boolean announce) {
        timePicker.setCurrentItemShowing(currentItem, animate);
        if (currentItem == ITEM_HOUR) {
            int hours = timePicker.getHours();
            if (!is24HourView) {
                hours = hours % 12;
            }
            timePicker.setContentDescription(hourDescription + ": " + hours);
            if (announce) {
                Utils.tryAccessibilityAnnounce(timePicker, selectHoursText);
            }
        } else { //切换到了分钟
            int minutes = timePicker.getMinutes();
            timePicker.setContentDescription(minuteDescription + ": "
                    + minutes);
            if (announce) {
                Utils.tryAccessibilityAnnounce(timePicker, selectMinutesText);
            }
        }

        // The current dial's label gets selectedColor and the other unselectedColor.
        int hoursColor = currentItem == ITEM_HOUR ?
                selectedColor : unselectedColor;
        int minutesColor = currentItem == ITEM_MINUTE ?
                selectedColor : unselectedColor;

        hoursView.setTextColor(hoursColor);   //设置小时状态
        minutesView.setTextColor(minutesColor);   //设置分钟状态
    }


    /**
     * 显示小时
     */
    private void setHourText(int newValue, boolean needCallback) {
        // 24-hour mode zero-pads, e.g. 7 becomes "07"; 12-hour mode maps 0 to 12 and 13 to 1
        // without padding. needCallback only controls the accessibility announcement.
        String hourString;
        if (is24HourView) {
            hourString = String.format("%02d", newValue);
        } else {
            int hour = newValue % 12;
            if (hour == 0) {
                hour = 12;
            }
            hourString = String.format("%d", hour);
        }
        hoursView.setText(hourString);
        if(needCallback){
            Utils.tryAccessibilityAnnounce(timePicker, hourString);
        }
    }

    private void setMinuteText(int newValue) {
        // A value of 60 is shown and announced as "00"; every call announces the new text.
        if (newValue == 60) {
            String newString = String.format(Locale.getDefault(), "%02d", 0);
            Utils.tryAccessibilityAnnounce(timePicker, newString);
            minutesView.setText(newString);
            return;
        }
        String newString = String.format(Locale.getDefault(), "%02d", newValue);
        Utils.tryAccessibilityAnnounce(timePicker, newString);
        minutesView.setText(newString);
    }

    /**
     * 播报上午/下午
     *
     * @param index
     */
    private void setAmPmText(int index) {
        // Only announces the AM/PM text; indices other than 0 and 1, such as the -1 from
        // computeTypedTime, do nothing.
        if (index == AM_INDEX) {
            Utils.tryAccessibilityAnnounce(timePicker, amText);
        } else if (index == PM_INDEX) {
            Utils.tryAccessibilityAnnounce(timePicker, pmText);
        }
    }

    //进入键盘输入模式
    private void enterKeyboardMode(int key) {
        // If the picker refuses to disable its input, keyboard mode is not entered and the key is
        // dropped.
        if (!timePicker.trySettingInputEnabled(false)) {
            return;
        }
        // Key -1 re-enters without appending (used on restore); a key rejected by appendTypedKey
        // leaves keyboard mode off.
        if (key == -1 || appendTypedKey(key)) {
            inKbMode = true;
            updateDisplay(false);
        }
    }

    /**
     * 根据键入更新状态
     */
    private void updateDisplay(boolean allowEmptyDisplay) {
        // With no typed keys and an empty display not allowed, the labels follow the picker's live
        // time and dial; otherwise they show the typed digits with placeholders.
        if (!allowEmptyDisplay && typedTimes.isEmpty()) {
            // 当前没有正在输入的键值
            // 根据TimePicker来设置更新
            int hour = timePicker.getHours();
            int minute = timePicker.getMinutes();
            setHourText(hour,true);
            setMinuteText(minute);
            if (!is24HourView) {
                setAmPmText(hour >= 12 ? PM_INDEX : AM_INDEX);
            }
            int currentItem = timePicker.getCurrentItemShowing();
            updateItemShowing(currentItem, true, true, true);
        } else {
            Boolean[] isTypedHours = { false, false };
            // Digits fill from the minute side: in 24-hour mode keys 1,5 give minute 15 with the
            // hour shown as placeholderText, and 1,5,3 give minute 53 and hour " 1" with the space
            // turned into placeholderChar.
            int[] input = computeTypedTime(isTypedHours);
            // "%02d" is used only when a typed tens digit is 0, so keys 0,7,3,0 show "07" rather
            // than a placeholder before the 7.
            String hourFormat = isTypedHours[0] ? "%02d" : "%2d";
            String minuteFormat = isTypedHours[1] ? "%02d" : "%2d";
            String hourStr = (input[0] == -1) ? placeholderText :
                    String.format(hourFormat, input[0]).replace(' ', placeholderChar);
            String minuteStr = (input[1] == -1) ? placeholderText :
                    String.format(minuteFormat, input[1]).replace(' ', placeholderChar);
            hoursView.setText(hourStr);
            hoursView.setTextColor(unselectedColor);
            minutesView.setText(minuteStr);
            minutesView.setTextColor(unselectedColor);
            if (!is24HourView) {
                setAmPmText(input[2]);
            }
        }
    }



    /**
     * 将数字键的 keyCode 转换为对应的数字
     *
     * @param keyCode
     * @return 对应的数字，不是数字键时返回 -1
     */
    private int keyCodeToDigit(int keyCode) {
        // Returns -1 for anything but KEYCODE_0 to KEYCODE_9, including the AM and PM keys.
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                return 0;
            case KeyEvent.KEYCODE_1:
                return 1;
            case KeyEvent.KEYCODE_2:
                return 2;
            case KeyEvent.KEYCODE_3:
                return 3;
            case KeyEvent.KEYCODE_4:
                return 4;
            case KeyEvent.KEYCODE_5:
                return 5;
            case KeyEvent.KEYCODE_6:
                return 6;
            case KeyEvent.KEYCODE_7:
                return 7;
            case KeyEvent.KEYCODE_8:
                return 8;
            case KeyEvent.KEYCODE_9:
                return 9;
            default:
                return -1;
        }
    }

    /**
     * 添加键入值
     *
     * @param keyCode
     * @return
     */
    private boolean appendTypedKey(int keyCode) {
        // 24-hour input stops at four keys and 12-hour input after an AM/PM key. The key is
        // appended first and removed again when the tree rejects the longer sequence, so
        // typedTimes always holds a valid prefix.
        if ((is24HourView && typedTimes.size() == 4) ||
                (!is24HourView && isTypedTimeComplete())) {
            return false;
        }

        typedTimes.add(keyCode);
        if (!isTypedSequenceValid()) {
            removeLastTypedKey();
            return false;
        }
        int val = keyCodeToDigit(keyCode);
        // The AM/PM keys are announced through the same digit format; keyCodeToDigit gives -1 for
        // them.
        Utils.tryAccessibilityAnnounce(timePicker, String.format("%d", val));

        // 12-hour entries closed with AM/PM after at most two digits get two zero keys inserted
        // before the AM/PM key: 7,A becomes 7,0,0,A (7:00) and 1,2,A becomes 1,2,0,0,A (12:00),
        // while 1,2,3,A stays as 1:23.
        if (isTypedTimeComplete() && !is24HourView && typedTimes.size() <= 3) {
            // 只输入了小时和上下午时，分钟补 00
            typedTimes.add(typedTimes.size() - 1, KeyEvent.KEYCODE_0);
            typedTimes.add(typedTimes.size() - 1, KeyEvent.KEYCODE_0);
        }
        return true;
    }

    /**
     * Requires a non-empty list: handleKeyEvent checks isEmpty first, and appendTypedKey has just
     * appended.
     */
    private int removeLastTypedKey() { //移除最后一个键入值
        int deleted = typedTimes.remove(typedTimes.size() - 1);
        isTypedTimeComplete();
        return deleted;
    }

    private void exitKeyboardMode(boolean allowEmptyDisplay) {
        // Typed keys are written to the picker (hour, minute and, in 12-hour mode, AM/PM) and then
        // cleared. Only allowEmptyDisplay refreshes the labels and re-enables dial input, so
        // callers passing false leave both to later code.
        inKbMode = false;
        if (!typedTimes.isEmpty()) {
            int input[] = computeTypedTime(null);
            timePicker.setTime(input[0], input[1]);
            if (!is24HourView) {
                timePicker.setAmOrPm(input[2]);
            }
            typedTimes.clear();
        }
        if (allowEmptyDisplay) { //刷新显示并恢复Picker的输入
            updateDisplay(false);
            timePicker.trySettingInputEnabled(true);
        }
    }

    /**
     * 构建校验键入序列的键值树
     */
    private void buildKeyGraph() {
        // Each tree level is one keystroke and a node's children list the keys allowed next;
        // shared subtrees such as minuteFirstDigit are reused. Example: 1,7,3,0 passes firstDigit,
        // thirdDigit, minuteFirstDigit and minuteSecondDigit and reads as 17:30, whereas 2,4
        // enters sixthDigit, whose only child ends the sequence after one more digit (2:45 for
        // 2,4,5).
        rootNode = new Node();
        if (is24HourView) {
            // HH:MM
            // 分钟的第一位：0~5
            Node minuteFirstDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5);
            // 分钟的第二位：0~9
            Node minuteSecondDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9);
            minuteFirstDigit.addChild(minuteSecondDigit);

            // 以0或1开头
            Node firstDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1);
            rootNode.addChild(firstDigit);

            Node secondDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5);
            firstDigit.addChild(secondDigit);
            secondDigit.addChild(minuteFirstDigit);
            secondDigit.addChild(new Node(KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9));

            Node thirdDigit = new Node(KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9);
            firstDigit.addChild(thirdDigit);
            thirdDigit.addChild(minuteFirstDigit);

            // 以2开头
            Node fourthDigit = new Node(KeyEvent.KEYCODE_2);
            rootNode.addChild(fourthDigit);

            Node fifthDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3);
            fourthDigit.addChild(fifthDigit);
            fifthDigit.addChild(minuteFirstDigit);

            Node sixthDigit = new Node(KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5);
            fourthDigit.addChild(sixthDigit);
            sixthDigit.addChild(minuteSecondDigit);

            // 以3~9开头
            Node seventhDigit = new Node(KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9);
            rootNode.addChild(seventhDigit);
            seventhDigit.addChild(minuteFirstDigit);

        } else { //HH:MM AM/PM
            // One AM/PM node is shared by every branch, so each accepted digit prefix may be
            // closed by it; its keycodes come from getAmPmKeyCode, which needs amText and pmText.
            // Example: 1,1,4,5,P goes firstDigit, secondDigit, thirdDigit, fourthDigit and gives
            // 11:45 PM.
            Node ampmKeyNode = new Node(getAmPmKeyCode(AM_INDEX), getAmPmKeyCode(PM_INDEX));
            // 以1开头
            Node firstDigit = new Node(KeyEvent.KEYCODE_1);
            rootNode.addChild(firstDigit);
            firstDigit.addChild(ampmKeyNode);
            Node secondDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2);
            firstDigit.addChild(secondDigit);
            secondDigit.addChild(ampmKeyNode);
            Node thirdDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5
            );
            secondDigit.addChild(thirdDigit);
            thirdDigit.addChild(ampmKeyNode);
            Node fourthDigit = new Node(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9
            );
            thirdDigit.addChild(fourthDigit);
            fourthDigit.addChild(ampmKeyNode);
            Node fifthDigit = new Node(KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8,
                    KeyEvent.KEYCODE_9);
            secondDigit.addChild(fifthDigit);
            fifthDigit.addChild(ampmKeyNode);
            Node sixthDigit = new Node(KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5);
            firstDigit.addChild(sixthDigit);
            Node seventhDigit = new Node(
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9
            );
            sixthDigit.addChild(seventhDigit);
            seventhDigit.addChild(ampmKeyNode);

            // 以2~9开头
            Node eighthFirstDigit = new Node(KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9);
            rootNode.addChild(eighthFirstDigit);
            eighthFirstDigit.addChild(ampmKeyNode);

            Node eightSecondDigit = new Node(
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5);
            eighthFirstDigit.addChild(eightSecondDigit);
            Node ninthFirstDigit = new Node(
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9);
            eightSecondDigit.addChild(ninthFirstDigit);
            ninthFirstDigit.addChild(ampmKeyNode);
        }
    }

    /**
     * 获得AM，PM的key code
     *
     * @param amOrPm
     * @return
     */
    private int getAmPmKeyCode(int amOrPm) {
        // Finds the first index where the lower-cased AM and PM texts differ and maps both
        // characters through the virtual keyboard map. getEvents gives a down and an up event per
        // character, so entries 0 and 2 are the two key-down codes. When no mapping is found the
        // codes stay -1 and the lookup runs again on the next call; indices other than AM and PM
        // return -1.
        if (amKeyCode == -1 || pmKeyCode == -1) {
            // Find the first character in the AM/PM text that is unique.
            KeyCharacterMap kcm = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
            KeyEvent[] events;
            for (int i = 0; i < Math.max(amText.length(), pmText.length()); i++) {
                if (amText.toLowerCase(Locale.getDefault()).charAt(i) !=
                        pmText.toLowerCase(Locale.getDefault()).charAt(i)) {
                    events = kcm.getEvents(new char[] {
                            amText.toLowerCase(Locale.getDefault()).charAt(i),
                            pmText.toLowerCase(Locale.getDefault()).charAt(i) });
                    if (events != null && events.length == 4) {  //每个字符对应按下与抬起两个事件
                        amKeyCode = events[0].getKeyCode();
                        pmKeyCode = events[2].getKeyCode();
                    } else {
                        Log.e(LOG_TAG,
                                "Unable to find keycodes for AM and PM.");
                    }
                    break;
                }
            }
        }
        if (amOrPm == AM_INDEX) {
            return amKeyCode;
        } else if (amOrPm == PM_INDEX) {
            return pmKeyCode;
        }
        return -1;
    }


    /**
     * 根据键入值计算时间
     *
     * @param inputTimes 不为空时，小时/分钟的十位键入了0则置为true
     * @return {小时, 分钟, 上下午}，未键入的为-1
     */
    private int[] computeTypedTime(Boolean[] inputTimes) {
        // Reads keys from the end: minute units, minute tens, hour units, then hour tens, and
        // returns -1 for each part not typed. In 12-hour mode with AM/PM typed, startIndex 2 skips
        // that last key. Example: 1,2,0,0,A gives minute 0, hour 2+10×1 = 12 and AM.
        int startIndex = 1;
        int amOrPm = -1;
        int hour, minute;
        int hourVal = -1, minuteVal = -1;
        if (!is24HourView && isTypedTimeComplete()) {
            int amOrPmKey = typedTimes.get(typedTimes.size() - 1);
            if (amOrPmKey == getAmPmKeyCode(AM_INDEX)) {
                amOrPm = AM_INDEX;
            } else if (amOrPmKey == getAmPmKeyCode(PM_INDEX)) {
                amOrPm = PM_INDEX;
            }
            startIndex = 2;
        }

        for (int i = startIndex; i <= typedTimes.size(); i++) {
            int val = keyCodeToDigit(typedTimes.get(typedTimes.size() - i));
            if (i == startIndex) {
                minuteVal = val;
            } else if (i == (startIndex + 1)) {
                minuteVal += 10 * val;
                // The flags record a typed zero tens digit, which updateDisplay uses to pick zero
                // padding over placeholder padding.
                if (inputTimes != null && val == 0) {
                    inputTimes[1] = true;
                }
            } else if (i == (startIndex + 2)) {
                hourVal = val;
            } else if (i == (startIndex + 3)) {
                hourVal += 10 * val;
                if (inputTimes != null && val == 0) {
                    inputTimes[0] = true;
                }
            }
        }

        hour = hourVal;
        minute = minuteVal;
        if (is24HourView) {
            return new int[] { hour, minute, -1 };
        }
        return new int[] { hour, minute, amOrPm };
    }



    private boolean isTypedTimeComplete() {
        // 24小时制需要小时与分钟都有效，12小时制需要键入了上午或下午
        if (is24HourView) {
            // 24-hour input is complete once an hour exists and the minute is 0–59: 1,5,9 reads
            // 1:59 and is complete, while 1,7,3 reads minute 73 and is not. 12-hour input is
            // complete once either AM/PM keycode appears.
            int[] time = computeTypedTime(null);
            if (time[0] >= 0 && time[1] >= 0 && time[1] < 60) {
                return true;
            }
            return false;
        }
        return (typedTimes.contains(getAmPmKeyCode(AM_INDEX)) || typedTimes
                .contains(getAmPmKeyCode(PM_INDEX)));
    }

    private boolean isTypedSequenceValid() {
        // Walks the tree from the root one key at a time; the first key with no matching child
        // fails the check, and an empty list passes.
        Node current = rootNode;
        for (int keyCode : typedTimes) {
            current = current.findChild(keyCode);
            if (current == null) {
                return false;
            }
        }
        return true;
    }



    /**
     * Tree node holding the set of keycodes it accepts; findChild returns the first child in
     * insertion order whose set contains the key, or null.
     */
    private class Node {
        private int[] keys;
        private ArrayList<Node> children;

        public Node(int... keys) {
            this.keys = keys;
            children = new ArrayList<Node>();
        }

        public void addChild(Node aChild) {
            children.add(aChild);
        }

        public Node findChild(int key) {
            if (children == null) {
                return null;
            }
            for (Node child : children) {
                if (child.hasKey(key)) {
                    return child;
                }
            }
            return null;
        }

        public boolean hasKey(int key) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == key) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each lifecycle override calls super first and then reports the same event to VdsAgent.
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    /**
     * Receives the zero-based month field as is, unlike OnConfirmListener.updateTime, which
     * receives month plus one.
     */
    public interface OnTimeSetListener {

        void onTimeSet(RadialPickerLayout view, int year, int monthOfYear, int dayOfMonth,
                       int hourOfDay, int minute);
    }

    private void commitTime() {
        // Complete typed input is applied without refreshing the display; otherwise the picker
        // only tries to vibrate. Either way callback then gets the picker's current time.
        if (inKbMode && isTypedTimeComplete()) {
            exitKeyboardMode(false); // 不重新设置显示。
        } else {
            timePicker.tryVibrate();
        }
        if (callback != null) {
            callback.onTimeSet(timePicker, year, month, day, timePicker.getHours(), timePicker.getMinutes());
        }
    }

    /**
     * Must run before onCreateView, which reads these values; it also turns keyboard mode off.
     * month is zero-based like Calendar.MONTH.
     */
    public void initParamsWithDate(OnTimeSetListener cb,
                                   int year, int month, int day, int hourOfDay, int minute,
                                   boolean is24HourView, boolean vibrate) {
        callback = cb;
        initialHour = hourOfDay;
        initialMinute = minute;
        this.is24HourView = is24HourView;
        inKbMode = false;
        this.vibrate = vibrate;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Same as initParamsWithDate but leaves the date fields as they are.
     */
    public void initParams(OnTimeSetListener cb,
                           int hourOfDay, int minute, boolean is24HourView, boolean vibrate){
        callback = cb;
        initialHour = hourOfDay;
        initialMinute = minute;
        this.is24HourView = is24HourView;
        inKbMode = false;
        this.vibrate = vibrate;
    }


}
