/*
 * Builds a seven-column calendar grid from a list of DayViewData. It shows a weekday header row,
 * then rows of BabyDayView cells split by thin divider lines, with blank placeholder cells that
 * align the first day under its weekday. Building waits, through post(), until the view has a
 * width, and setData queues its rebuild the same way so cells get the computed size. In month mode
 * a change of month inserts a labelled separator row. Cells are indexed by timestamp in
 * mBabyDayViews, so refreshProgress and onDraw can replay a cell's progress ring and reapply the
 * today and birth highlights.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.task.event.DayViewClickEvent;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyCalendarView extends LinearLayout {

    public static final int MONTH_MODE = 0;
    public static final int WEEK_MODE = 1;
    /**
     * Number of columns; the usable width is divided by it to size each cell.
     */
    protected int DEFAULT_DAYS_IN_WEEK = 7;
    protected LinearLayout mDayContentLl;
    /**
     * Sunday-first order, matching the 0..6 column index returned by getDayOfWeek.
     */
    private String[] mWeekTitle = {"日", "一", "二", "三", "四", "五", "六"};
    private int mItemWidth;
    private int mItemHeight;
    private List<DayViewData> mDatas = new ArrayList<>();
    protected int mCurrentMode = MONTH_MODE;
    private int mMonth; //月模式下，刷数据时，记录一下当前的月份，每次更新更新这个字段
    private int mPaddingLeft = 20;
    private int mPaddingRight = 20;
    /**
     * Cells keyed by their calendar's epoch millis and rebuilt on every setData; a repeated
     * timestamp keeps only the last cell.
     */
    private Map<Long, BabyDayView> mBabyDayViews = new HashMap<>();
    /**
     * Chooses which highlight rules setDayViewColor applies; the adapter sets it before setData.
     */
    private boolean isPregnant;

    public BabyCalendarView(Context context) {
        this(context, null);
    }

    public BabyCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setPadding(mPaddingLeft, 0, 20, mPaddingRight);

        setBackground(getResources().getDrawable(R.drawable.task_calendar_bg));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDayContentLl = new LinearLayout(getContext());
        mDayContentLl.setLayoutParams(params);
        mDayContentLl.setOrientation(VERTICAL);

        post(new Runnable() {
            @Override
            public void run() {
                // 动态计算每个item的宽度和高度,总宽度 减去padding值，除 7 就是每天平均的宽度
                mItemWidth = (getWidth() - mPaddingLeft - mPaddingRight) / DEFAULT_DAYS_IN_WEEK;
                // Cells are square. For example, a width of 720px gives (720 - 20 - 20) / 7 = 97px
                // by integer division, so up to 6px of the row stay unused.
                mItemHeight = mItemWidth;

                // The header is added before the day container so the weekday row sits above the
                // grid.
                addTitleView();
                addView(mDayContentLl);
            }
        });
    }

    // 添加星期轴
    private void addTitleView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < mWeekTitle.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(mWeekTitle[i]);
            textView.setWidth(mItemWidth);
            textView.setHeight(mItemHeight);
            linearLayout.addView(textView);
        }
        addView(linearLayout);
    }

    // 动态添加view
    private void dynamicAddDayView() {
        // An empty list leaves only the cleared day container, so no cells are shown.
        if (mDatas.size() > 0) {

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            mDayContentLl.addView(linearLayout);

            // Seeding the month from the first day means only later days can trigger a separator.
            // The placeholders that follow push the first cell under its weekday: a Wednesday
            // start gives three blanks.
            mMonth = mDatas.get(0).getCalendar().get(Calendar.MONTH) + 1;

            // 添加占位
            addPlaceHolderView(linearLayout, 0, getDayOfWeek(mDatas.get(0).getCalendar()));

            for (int i = 0; i < mDatas.size(); i++) {
                DayViewData data = mDatas.get(i);
                int dayOfWeek = getDayOfWeek(data.getCalendar());
                Calendar calendar = data.getCalendar();
                int monthOfDay = calendar.get(Calendar.MONTH) + 1;
                // A separator is inserted only in MONTH_MODE, and only when a day's 1-based month
                // differs from the last month seen.
                if (mCurrentMode == MONTH_MODE && (monthOfDay != mMonth)) {
                    // Reuse the current row if it is still empty, as it is right after a Saturday
                    // wrap, so no blank row with a double divider appears.
                    linearLayout = linearLayout.getChildCount() == 0 ? linearLayout : addSpaceLineView();
                    // 构建一个空白行，不具备点击效果
                    addPlaceHolderView(linearLayout, 0, 5);
                    // The separator row holds five blanks and then this label in the sixth column;
                    // it gets no click listener, so it never posts an event.
                    BabyDayView separateView = new BabyDayView(getContext());
                    separateView.setGravity(Gravity.CENTER);
                    separateView.setWidth(mItemWidth);
                    separateView.setHeight(mItemHeight);

                    DayViewData separateData = new DayViewData();
                    separateData.setTitle(monthOfDay + "月");
                    separateData.setTextColor(getContext().getResources().getColor(R.color.c5));

                    separateView.setData(separateData);
                    linearLayout.addView(separateView);

                    // The next row restarts with blanks up to the new day's weekday. Updating
                    // mMonth makes each month boundary produce exactly one separator.
                    linearLayout = addSpaceLineView();
                    addPlaceHolderView(linearLayout, 0, dayOfWeek);
                    mMonth = monthOfDay;
                }

                BabyDayView dayView = new BabyDayView(getContext());
                dayView.setGravity(Gravity.CENTER);
                dayView.setWidth(mItemWidth);
                dayView.setHeight(mItemHeight);

                // The ring is drawn and animated only for days whose flag is positive.
                if (data.getProgressFlag() > 0) {
                    dayView.animateProgress(data.getProgress());
                }

                dayView.setData(data);
                // Must follow setData, because it reads the cell's data and may replace the title
                // text with a highlight label.
                setDayViewColor(dayView);

                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        // Fast repeated taps are dropped before the cell is inspected.
                        if(ButtonClickUtil.isFastDoubleClick(v)) {
                            return;
                        }
                        if (v instanceof BabyDayView) {
                            DayViewData data = ((BabyDayView) v).getData();
                            // Only days up to the current time publish an event; taps on future
                            // cells are ignored.
                            if(data.getCalendar().getTimeInMillis() <= DateTimeUtil.getCurrentTimestamp()) {
                                DayViewClickEvent.create(data).post();
                            }
                        }
                    }
                });
                linearLayout.addView(dayView);

                // Registers the cell so refreshProgress and onDraw can find it by the same millis
                // value.
                mBabyDayViews.put(calendar.getTimeInMillis(), dayView);

                // 周六之后换行
                if (dayOfWeek == 6 && i != mDatas.size() - 1) {
                    // Saturday (index 6) ends a row. The last item is skipped so no divider and
                    // empty trailing row are appended.
                    linearLayout = addSpaceLineView();
                }
            }
        }
    }

    /**
     * Each call appends both a 2px divider with 20px margins above and below, and a new horizontal
     * row, then returns that row for the next cells.
     */
    private LinearLayout addSpaceLineView() {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        params.setMargins(0, 20, 0, 20);
        view.setLayoutParams(params);
        view.setBackgroundColor(getContext().getResources().getColor(R.color.c3));
        mDayContentLl.addView(view);
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(params1);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDayContentLl.addView(linearLayout);
        return linearLayout;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a column of 0..6;
     * Saturday 7 becomes 6, the wrap trigger.
     */
    protected int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Adds end - start blank cells of cell size. They carry no data and no listener, and are not
     * registered in mBabyDayViews.
     */
    private void addPlaceHolderView(LinearLayout linearLayout, int start, int end) {
        for (int i = start; i < end; i++) {
            TextView emptyTextView = new BabyDayView(getContext());
            emptyTextView.setGravity(Gravity.CENTER);
            emptyTextView.setWidth(mItemWidth);
            emptyTextView.setHeight(mItemHeight);
            linearLayout.addView(emptyTextView);
        }
    }

    private String getBirthdayStr() {
        // Uses the expected birth date when the profile reports pregnancy, otherwise the baby's
        // birthday, formatted as a string that setDayViewColor parses back.
        return DateTimeUtil.format(ProfileUtil.isPregnant(getContext()) ? ProfileUtil.getPreBirthday() : UserInforUtil.getBabyBirthdayTimestamp());
    }

    /**
     * Compares the current day, the birthday and this cell's day as timestamps. When not pregnant,
     * today's cell is labelled today, and the birthday cell is labelled birth when it is not
     * today. When pregnant, today's cell gets the today label only if today is before the
     * birthday, and the birthday cell is labelled birth. Both labels use color c8.
     */
    private void setDayViewColor(BabyDayView dayView) {
        DayViewData data = dayView.getData();
        long currentTimestamp = DateTimeUtil.getTimestampSimple(DateTimeUtil.getSimpleTimestamp());
        long birthdayTimestamp = DateTimeUtil.getTimestampSimple(getBirthdayStr());
        long timestamp = data.getCalendar().getTimeInMillis();
        int tempColor = data.getTextColor();
        // The branch choice follows the isPregnant field, while the birthday source in
        // getBirthdayStr follows ProfileUtil.
        boolean tempFlag = isPregnant;
        if (!tempFlag && currentTimestamp == birthdayTimestamp && currentTimestamp == timestamp) {
            dayView.setText("今天");
            tempColor = getContext().getResources().getColor(R.color.c8);
        } else if (!tempFlag && currentTimestamp != birthdayTimestamp && currentTimestamp == timestamp) {
            dayView.setText("今天");
            tempColor = getContext().getResources().getColor(R.color.c8);
        } else if (tempFlag && currentTimestamp == timestamp && currentTimestamp < birthdayTimestamp) {
            dayView.setText("今天");
            tempColor = getContext().getResources().getColor(R.color.c8);
        } else if (!tempFlag && currentTimestamp != birthdayTimestamp && birthdayTimestamp == timestamp) {
            dayView.setText("出生");
            tempColor = getContext().getResources().getColor(R.color.c8);
        } else if (tempFlag && birthdayTimestamp == timestamp) {
            dayView.setText("出生");
            tempColor = getContext().getResources().getColor(R.color.c8);
        }
        // When no rule matches, the cell keeps the color from its data.
        dayView.setTextColor(tempColor);
    }

    public boolean isPregnant() {
        return isPregnant;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each redraw replays the ring for every flagged cell and reapplies its highlight. A
        // whole-page invalidate therefore restarts all rings.
        for (Long timestamp : mBabyDayViews.keySet()) {
            BabyDayView view = mBabyDayViews.get(timestamp);
            DayViewData data = view.getData();
            if (data != null) {
                if (data.getProgressFlag() > 0) {
                    view.animateProgress(data.getProgress());
                    setDayViewColor(view);
                }
            }
        }
    }

    /**
     * Replays one cell's ring. The key must equal the millis stored at build time; unknown keys
     * and unflagged days change nothing.
     */
    public void refreshProgress(long calendarTimestamp) {
        BabyDayView view = mBabyDayViews.get(calendarTimestamp);
        if (view != null) {
            if (view.getData().getProgressFlag() > 0) {
                view.animateProgress(view.getData().getProgress());
            }
        }
    }

    public void setData(List<DayViewData> datas, int mode) {
        // A null list keeps the previous days, but the mode is still applied and the grid rebuilt.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        mCurrentMode = mode;
        // Queued on the UI thread behind the constructor's setup runnable, so cell sizes exist
        // even when called right after construction, as the adapter does.
        post(new Runnable() {
            @Override
            public void run() {
                // The container and the index are cleared together, so stale cells are neither
                // shown nor found by refreshProgress.
                mDayContentLl.removeAllViews();
                mBabyDayViews.clear();
                dynamicAddDayView();
                invalidate();
            }
        });
    }

    public void setPregnant(boolean isPregnant) {
        this.isPregnant = isPregnant;
    }
}
