/*
 * Builds the height growth chart as a list of chart items, each covering a time range and carrying
 * five reference heights, into which logged heights are later placed. buildDayPoints lays out the
 * items for the orientation, the isPregnant mode and growthStage; in isPregnant mode it uses
 * fillDateLines and buildLineInfos, and in preview it trims the items to a visible window.
 * getMonthLabel and getReferenceValues turn an item index into its axis label and a row of one of
 * the reference tables. checkPointVisible fills each point from the grow logs, and
 * adjustIndexRange narrows the value axis in preview. setGrowthStage stores a new stage and then
 * calls refresh and notifyObserver.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartData;
import com.garritro.lib.ui.view.chart.ChartStyle;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 成长-身高折线图
 */
public class AnalysisHeightChartAdapter extends BaseAnalysisChartAdapter {

    private static final String TAG = "AnalysisHeightChartAdapter";

    /**
     * Legend labels for the five columns of every reference row, in column order; getLegendLabel
     * uses this set except in isPregnant mode at growthStage 0.
     */
    private static final String[] percentLabels = new String[]{"3%", "15%", "50%", "85%", "97%"};
    /**
     * Legend set used only by getLegendLabel in isPregnant mode at growthStage 0, where portrait
     * getReferenceValues reads the prenatal tables.
     */
    private static final String[] percentLabelsAlt = new String[]{"3%", "10%", "50%", "90%", "97%"};

    /**
     * 男宝孕周身高参考表
     */
    private static final float[][] boyPrenatalHeights = new float[][]{
            {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0},

            {27.2f, 28.4f, 30.9f, 33.5f, 34.6f},
            {28.3f, 29.6f, 32.3f, 35.0f, 36.3f},
            {29.5f, 30.8f, 33.7f, 36.6f, 37.9f},
            {30.7f, 32.1f, 35.1f, 38.1f, 39.5f},
            {31.9f, 33.4f, 36.4f, 39.5f, 41.0f},
            {33.2f, 34.7f, 37.8f, 41.0f, 42.5f},
            {34.5f, 36.0f, 39.2f, 42.4f, 43.9f},
            {35.9f, 37.4f, 40.6f, 43.8f, 45.3f},
            {37.2f, 38.8f, 42.0f, 45.2f, 46.8f},
            {38.6f, 40.1f, 43.4f, 46.6f, 48.1f},
            {40.0f, 41.5f, 44.7f, 47.9f, 49.5f},
            {41.3f, 42.8f, 46.0f, 49.2f, 50.7f},

            {42.6f, 44.0f, 47.2f, 50.3f, 51.8f},
            {43.8f, 45.2f, 48.3f, 51.3f, 52.8f},
            {44.9f, 46.3f, 49.3f, 52.3f, 53.7f},
            {45.9f, 47.3f, 50.2f, 53.2f, 54.6f},
            {46.9f, 48.3f, 51.2f, 54.0f, 55.4f}
    };

    /**
     * 女宝孕周身高参考表
     */
    private static final float[][] girlPrenatalHeights = new float[][]{
            {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0},

            {26.7f, 27.9f, 30.3f, 32.7f, 33.8f},
            {27.8f, 29.0f, 31.6f, 34.2f, 35.4f},
            {28.9f, 30.2f, 33.0f, 35.7f, 37.0f},
            {30.1f, 31.4f, 34.3f, 37.2f, 38.6f},
            {31.2f, 32.6f, 35.7f, 38.7f, 40.1f},
            {32.4f, 33.9f, 37.1f, 40.2f, 41.7f},
            {33.7f, 35.2f, 38.4f, 41.7f, 43.2f},
            {34.9f, 36.5f, 39.9f, 43.2f, 44.8f},
            {36.3f, 37.9f, 41.3f, 44.7f, 46.2f},
            {37.6f, 39.2f, 42.6f, 46.1f, 47.6f},
            {39.0f, 40.6f, 44.0f, 47.4f, 49.0f},
            {40.4f, 41.9f, 45.3f, 48.6f, 50.2f},

            {41.6f, 43.2f, 46.5f, 49.8f, 51.3f},
            {42.9f, 44.4f, 47.6f, 50.8f, 52.3f},
            {44.0f, 45.5f, 48.6f, 51.7f, 53.1f},
            {45.1f, 46.5f, 49.5f, 52.5f, 54.0f},
            {46.2f, 47.5f, 50.4f, 53.3f, 54.7f}
    };

    /**
     * 男宝婴儿期身高参考表
     */
    private static final float[][] boyInfantHeights = new float[][]{
            {46.3f, 47.9f, 49.9f, 51.8f, 53.4f},
            {51.1f, 52.7f, 54.7f, 56.7f, 58.4f},
            {54.7f, 56.4f, 58.4f, 60.5f, 62.2f},
            {57.6f, 59.3f, 61.4f, 63.5f, 65.3f},
            {60.0f, 61.7f, 63.9f, 66.0f, 67.8f},
            {61.9f, 63.7f, 65.9f, 68.1f, 69.9f},
            {63.6f, 65.4f, 67.6f, 69.8f, 71.6f},
            {65.1f, 66.9f, 69.2f, 71.4f, 73.2f},
            {66.5f, 68.3f, 70.6f, 72.9f, 74.7f},
            {67.7f, 69.6f, 72.0f, 74.3f, 76.2f},
            {69.0f, 70.9f, 73.3f, 75.6f, 77.6f},
            {70.2f, 72.1f, 74.5f, 77.0f, 78.9f},
            {71.3f, 73.3f, 75.7f, 78.2f, 80.2f}
    };

    /**
     * 男宝幼儿期身高参考表
     */
    private static final float[][] boyToddlerHeights = new float[][]{
            {71.3f, 73.3f, 75.7f, 78.2f, 80.2f},
            {73.4f, 75.5f, 78.0f, 80.6f, 82.7f},
            {75.4f, 77.5f, 80.2f, 82.9f, 85.1f},
            {77.2f, 79.5f, 82.3f, 85.1f, 87.3f},
            {78.9f, 81.3f, 84.2f, 87.1f, 89.5f},
            {80.5f, 83.0f, 86.0f, 89.1f, 91.6f},
            {81.4f, 83.9f, 87.1f, 90.3f, 92.9f},
            {82.8f, 85.5f, 88.8f, 92.1f, 94.8f},
            {84.2f, 87.0f, 90.4f, 93.8f, 96.6f},
            {85.5f, 88.4f, 91.9f, 95.5f, 98.3f},
            {86.8f, 89.7f, 93.4f, 97.0f, 100.0f},
            {88.0f, 91.0f, 94.8f, 98.5f, 101.5f},
            {89.1f, 92.2f, 96.1f, 99.9f, 103.1f}
    };

    /**
     * 男宝学龄前身高参考表
     */
    private static final float[][] boyChildHeights = new float[][]{
            {89.1f, 92.2f, 96.1f, 99.9f, 103.1f},
            {92.4f, 95.7f, 99.9f, 104.0f, 107.3f},
            {95.4f, 99.0f, 103.3f, 107.7f, 111.2f},
            {98.4f, 102.1f, 106.7f, 111.2f, 115.0f},

            {101.2f, 105.2f, 110.0f, 114.8f, 118.7f},
            {104.0f, 108.0f, 112.9f, 117.8f, 121.8f},
            {106.7f, 110.8f, 116.0f, 121.1f, 125.2f},
            {109.3f, 113.6f, 118.9f, 124.2f, 128.5f},
            {111.8f, 116.3f, 121.7f, 127.2f, 131.7f}
    };

    /**
     * 女宝婴儿期身高参考表
     */
    private static final float[][] girlInfantHeights = new float[][]{
            {45.6f, 47.2f, 49.1f, 51.1f, 52.7f},
            {50.0f, 51.7f, 53.7f, 55.7f, 57.4f},
            {53.2f, 55.0f, 57.1f, 59.2f, 60.9f},
            {55.8f, 57.6f, 59.8f, 62.0f, 63.8f},
            {58.0f, 59.8f, 62.1f, 64.3f, 66.2f},
            {59.9f, 61.7f, 64.0f, 66.3f, 68.2f},
            {61.5f, 63.4f, 65.7f, 68.1f, 70.0f},
            {62.9f, 64.9f, 67.3f, 69.7f, 71.6f},
            {64.3f, 66.3f, 68.7f, 71.2f, 73.2f},
            {65.6f, 67.6f, 70.1f, 72.6f, 74.7f},
            {66.8f, 68.9f, 71.5f, 74.0f, 76.1f},
            {68.0f, 70.2f, 72.8f, 75.4f, 77.5f},
            {69.2f, 71.3f, 74.0f, 76.7f, 78.9f}
    };

    /**
     * 女宝幼儿期身高参考表
     */
    private static final float[][] girlToddlerHeights = new float[][]{
            {69.2f, 71.3f, 74.0f, 76.7f, 78.9f},
            {71.3f, 73.6f, 76.4f, 79.2f, 81.4f},
            {73.3f, 75.7f, 78.6f, 81.5f, 83.9f},
            {75.2f, 77.7f, 80.7f, 83.7f, 86.2f},
            {77.0f, 79.6f, 82.7f, 85.8f, 88.4f},
            {78.7f, 81.4f, 84.6f, 87.8f, 90.5f},
            {79.6f, 82.4f, 85.7f, 89.1f, 91.8f},
            {81.2f, 84.0f, 87.4f, 90.9f, 93.7f},
            {82.6f, 85.5f, 89.1f, 92.7f, 95.6f},
            {84.0f, 87.0f, 90.7f, 94.3f, 97.3f},
            {85.4f, 88.4f, 92.2f, 95.9f, 99.0f},
            {86.7f, 89.8f, 93.6f, 97.5f, 100.6f},
            {87.9f, 91.1f, 95.1f, 99.0f, 102.2f}
    };


    /**
     * 女宝学龄前身高参考表
     */
    private static final float[][] girlChildHeights = new float[][]{
            {87.9f, 91.1f, 95.1f, 99.0f, 102.2f},
            {91.4f, 94.8f, 99.0f, 103.3f, 106.7f},
            {94.6f, 98.3f, 102.7f, 107.2f, 110.8f},
            {97.6f, 101.5f, 106.2f, 110.9f, 114.7f},

            {100.5f, 104.5f, 109.4f, 114.4f, 118.4f},
            {102.9f, 107.1f, 112.2f, 117.3f, 121.5f},
            {105.5f, 109.8f, 115.1f, 120.4f, 124.8f},
            {108.0f, 112.5f, 118.0f, 123.5f, 127.9f},
            {110.5f, 115.1f, 120.8f, 126.5f, 131.1f}
    };

    /**
     * 成长阶段
     */
    protected int growthStage;

    /**
     * Day difference between the expected date and the birthday, from DateTimeUtil.getDiffDay; it
     * stays 0 unless isPregnant. buildLineInfos moves the second line of each item by minus this
     * many days and compares old points moved by plus this many, so both lines share one time
     * base.
     */
    private int mOffsetDay = 0;

    /**
     * Fixes the chart type at 6, passes 0 as shrinkDigit and builds a non-preview chart for the
     * given growthStage.
     */
    public AnalysisHeightChartAdapter(Context context, boolean scaleEnable, int growthStage) {
        this(context, 6, scaleEnable, 0, growthStage, false);
    }

    /**
     * Same fixed chart type 6, but the caller chooses shrinkDigit and whether this is a preview,
     * which enables the trimming in buildDayPoints and the axis narrowing in adjustIndexRange.
     */
    public AnalysisHeightChartAdapter(Context context, boolean scaleEnable, float shrinkDigit, int growthStage, boolean isPreview) {
        this(context, 6, scaleEnable, shrinkDigit, growthStage, isPreview);
    }

    /**
     * The last base-constructor argument is 2 when AnalysisUtil.isPrematureAnalysis accepts
     * chartType and 1 otherwise. growthStage is assigned only after super returns, so an
     * overridden method called from the base constructor would still read 0.
     */
    protected AnalysisHeightChartAdapter(Context context, int chartType, boolean scaleEnable, float shrinkDigit, int growthStage, boolean isPreview) {
        super(context, chartType, scaleEnable, shrinkDigit, false, isPreview, AnalysisUtil.isPrematureAnalysis(chartType) ? 2 : 1);
        this.growthStage = growthStage;
        // In isPregnant mode items become selectable, and with scaleEnable index 1 is hidden by
        // setItemVisible. mOffsetDay is computed once here from the stored expected date and
        // birthday; setGrowthStage does not recompute it.
        if (isPregnant()) {
            setSelectable(true);
            if (scaleEnable) {
                setItemVisible(1, false);
            }
            long mBirthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
            mOffsetDay = (int) DateTimeUtil.getDiffDay(UserInforUtil.getExpectedDateTimestamp(), mBirthdayTs);
            LogUtil.i(TAG, "AnalysisHeightChartAdapter mOffsetDay[" + mOffsetDay + "]");
        }
    }

    @Override
    protected boolean isTodayHighlight() {
        // The current day is never highlighted on this chart.
        return false;
    }

    @Override
    public boolean hasData() {
        // Always reports data, so the items and their reference bands are built even when no
        // height has been logged.
        return true;
    }

    @Override
    protected void buildDayPoints() {
        // Three layouts: landscape covers the whole range at once, portrait isPregnant uses lines
        // built from the expected date, and portrait otherwise uses birthday-based items for
        // growthStage. Every item gets its index, a label from getMonthLabel and a row from
        // getReferenceValues, so the index order must match the tables.
        if (isLandscape()) {
            if (isPregnant()) {
                // Landscape isPregnant: stage 100 in fillDateLines gives 91 monthly lines starting
                // six months before the expected date. Both lists are filled the same way and kept
                // separate, so buildLineInfos compares each line with an old list of the same
                // ranges.
                ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> lineInfos = new ArrayList<>();
                ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> lineInfos1 = new ArrayList<>();
                fillDateLines(100, lineInfos);
                fillDateLines(100, lineInfos1);
                buildLineInfos(lineInfos, lineInfos1);
            } else {
                // calendar is midnight at the start of tomorrow; an item whose start is before it
                // starts today or earlier and is flagged isBeforeCurrent.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DateTimeUtil.getCurrentTimestamp());
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // The birthday truncated to midnight is the start of item 0.
                long mBirthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
                Calendar bcalendar = Calendar.getInstance();
                bcalendar.setTimeInMillis(mBirthdayTs);
                bcalendar.set(bcalendar.get(Calendar.YEAR), bcalendar.get(Calendar.MONTH), bcalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                bcalendar.set(Calendar.MILLISECOND, 0);

                boolean isBeforeCurrent = bcalendar.before(calendar);
                // ecalendar is the midnight after the birth day, so item 0 covers only the birth
                // day and ends 1 ms before it.
                Calendar ecalendar = Calendar.getInstance();
                ecalendar.setTimeInMillis(bcalendar.getTimeInMillis());
                ecalendar.add(Calendar.DAY_OF_YEAR, 1);
                addChartData(createLineChartData(bcalendar.getTimeInMillis(), ecalendar.getTimeInMillis() - 1, 0, "", getMonthLabel(0), getReferenceValues(0), isBeforeCurrent));

                // Item 1 runs from the day after birth to one month after birth; its
                // isBeforeCurrent is still taken from the birthday, because bcalendar has not
                // moved yet.
                isBeforeCurrent = bcalendar.before(calendar);
                bcalendar.add(Calendar.MONTH, 1);
                // Hours, minutes and seconds are reset after each add so every boundary stays at
                // midnight; milliseconds were already zeroed.
                bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                bcalendar.set(Calendar.MINUTE, 0);
                bcalendar.set(Calendar.SECOND, 0);
                addChartData(createLineChartData(ecalendar.getTimeInMillis(), bcalendar.getTimeInMillis() - 1, 1, "", getMonthLabel(1), getReferenceValues(1), isBeforeCurrent));

                // 83 more monthly items, indices 2 to 84, where index n covers months n - 1 to n
                // after birth; with items 0 and 1 this makes 85 items.
                int index = 2;
                for (int i = 0; i < 83; i++) {
                    isBeforeCurrent = bcalendar.before(calendar);
                    long timestamp = bcalendar.getTimeInMillis();
                    bcalendar.add(Calendar.MONTH, 1);
                    bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                    bcalendar.set(Calendar.MINUTE, 0);
                    bcalendar.set(Calendar.SECOND, 0);
                    addChartData(createLineChartData(timestamp, bcalendar.getTimeInMillis() - 1, index, "", getMonthLabel(index), getReferenceValues(index), isBeforeCurrent));
                    index++;
                }
            }
        } else if (isPregnant()) {
            // Portrait isPregnant: lineInfos holds the lines of growthStage, and lineInfos1 the
            // lines of the previous stage followed by the same line objects, so the old list
            // reaches back one stage. For growthStage 0, fillDateLines(-1) adds nothing and
            // returns 20.
            ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> lineInfos = new ArrayList<>();
            ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> lineInfos1 = new ArrayList<>();
            // limitIndex is the index of the first line ending at or after the end of today, or 20
            // when no line does.
            int limitIndex = fillDateLines(growthStage, lineInfos);
            fillDateLines(growthStage - 1, lineInfos1);
            lineInfos1.addAll(lineInfos);

            // buildLineInfos adds one chart item per line, so size is also the number of items it
            // adds.
            int size = Util.getCount(lineInfos);
            buildLineInfos(lineInfos, lineInfos1);

            // In preview only getVisibleItemCount items stay: the first ones when the line of
            // today falls among them, else a window ending at that line. Example: 13 items, 6
            // visible and limitIndex 9 remove 12 down to 10, then 3 down to 0, leaving items 4 to
            // 9. Removal runs from high to low index so indices not yet removed do not shift.
            if (isPreview() && getVisibleItemCount() < size) {
                if (limitIndex < getVisibleItemCount()) {
                    for (int j = size - 1; j >= getVisibleItemCount(); j--) {
                        removeChartData(j);
                    }
                } else {
                    // A limitIndex of 20 or more, such as when today lies past every line, is
                    // clamped to the last item.
                    if (limitIndex >= size) {
                        limitIndex = size - 1;
                    }
                    for (int j = size - 1; j > limitIndex; j--) {
                        removeChartData(j);
                    }

                    for (int j = limitIndex - getVisibleItemCount(); j >= 0; j--) {
                        removeChartData(j);
                    }
                }
            }
        } else {
            // Portrait, not isPregnant: items start from the birthday at midnight, and calendar is
            // tomorrow's midnight for the isBeforeCurrent test.
            long mBirthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
            Calendar bcalendar = Calendar.getInstance();
            bcalendar.setTimeInMillis(mBirthdayTs);
            bcalendar.set(bcalendar.get(Calendar.YEAR), bcalendar.get(Calendar.MONTH), bcalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            bcalendar.set(Calendar.MILLISECOND, 0);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateTimeUtil.getCurrentTimestamp());
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            // colors is the count of loop items after the stage's first items, day the months per
            // loop item and index the next item index; any other growthStage leaves colors at 0,
            // so no item is added.
            int colors = 0;
            int day = 0;
            int index = 0;
            switch (growthStage) {
                // growthStage 0: items 0 and 1 as in landscape, then 11 monthly items, indices 2
                // to 12, ending at month 12.
                case 0:
                    boolean isBeforeCurrent = bcalendar.before(calendar);

                    Calendar ecalendar = Calendar.getInstance();
                    ecalendar.setTimeInMillis(bcalendar.getTimeInMillis());
                    ecalendar.add(Calendar.DAY_OF_YEAR, 1);
                    addChartData(createLineChartData(bcalendar.getTimeInMillis(), ecalendar.getTimeInMillis() - 1, 0, "", getMonthLabel(0), getReferenceValues(0), isBeforeCurrent));

                    isBeforeCurrent = bcalendar.before(calendar);
                    bcalendar.add(Calendar.MONTH, 1);
                    bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                    bcalendar.set(Calendar.MINUTE, 0);
                    bcalendar.set(Calendar.SECOND, 0);
                    addChartData(createLineChartData(ecalendar.getTimeInMillis(), bcalendar.getTimeInMillis() - 1, 1, "", getMonthLabel(1), getReferenceValues(1), isBeforeCurrent));

                    day = 1;
                    index = 2;
                    colors = 11;
                    break;
                // growthStage 1: item 0 covers months 11 to 12, then 12 items of two months each,
                // indices 1 to 12, ending at month 36; the 13 items match the 13 rows of the
                // toddler tables.
                case 1:
                    isBeforeCurrent = bcalendar.before(calendar);
                    bcalendar.add(Calendar.MONTH, 11);
                    bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                    bcalendar.set(Calendar.MINUTE, 0);
                    bcalendar.set(Calendar.SECOND, 0);

                    long timestamp = bcalendar.getTimeInMillis();
                    bcalendar.add(Calendar.MONTH, 1);
                    bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                    bcalendar.set(Calendar.MINUTE, 0);
                    bcalendar.set(Calendar.SECOND, 0);
                    addChartData(createLineChartData(timestamp, bcalendar.getTimeInMillis() - 1, 0, "", getMonthLabel(0), getReferenceValues(0), isBeforeCurrent));

                    day = 2;
                    index = 1;
                    colors = 12;
                    break;

                // growthStage 2: item 0 covers months 34 to 36, then 8 items of six months each,
                // indices 1 to 8, ending at month 84; the 9 items match the 9 rows of the child
                // tables.
                case 2:
                    isBeforeCurrent = bcalendar.before(calendar);
                    bcalendar.add(Calendar.MONTH, 34);
                    bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                    bcalendar.set(Calendar.MINUTE, 0);
                    bcalendar.set(Calendar.SECOND, 0);

                    timestamp = bcalendar.getTimeInMillis();
                    bcalendar.add(Calendar.MONTH, 2);

                    bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                    bcalendar.set(Calendar.MINUTE, 0);
                    bcalendar.set(Calendar.SECOND, 0);
                    addChartData(createLineChartData(timestamp, bcalendar.getTimeInMillis() - 1, 0, "", getMonthLabel(0), getReferenceValues(0), isBeforeCurrent));

                    day = 6;
                    index = 1;
                    colors = 8;
                    break;
            }

            // Each pass turns the current boundary into an item start and moves bcalendar on by
            // day months, so an item ends 1 ms before the next one starts.
            for (int i = 0; i < colors; i++) {
                boolean isBeforeCurrent = bcalendar.before(calendar);
                long timestamp = bcalendar.getTimeInMillis();
                bcalendar.add(Calendar.MONTH, day);
                bcalendar.set(Calendar.HOUR_OF_DAY, 0);
                bcalendar.set(Calendar.MINUTE, 0);
                bcalendar.set(Calendar.SECOND, 0);
                addChartData(createLineChartData(timestamp, bcalendar.getTimeInMillis() - 1, index, "", getMonthLabel(index), getReferenceValues(index), isBeforeCurrent));
                index++;
            }
            // colors still holds the loop count here (11, 12 or 8); the switch below replaces it
            // with the full item count of the stage before any removal.
            if (isPreview() && getVisibleItemCount() < colors) {
                // The age in whole months is worked out from the birthday string and the system
                // clock.
                long timestamp = APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday());
                Calendar birthdayCalendar = Calendar.getInstance(Locale.getDefault());
                birthdayCalendar.setTimeInMillis(timestamp);
                int birthdayYear = birthdayCalendar.get(Calendar.YEAR);
                int birthdayMonth = birthdayCalendar.get(Calendar.MONTH);
                int birthdayDay = birthdayCalendar.get(Calendar.DAY_OF_MONTH);

                long currentTimestamp = System.currentTimeMillis();
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.setTimeInMillis(currentTimestamp);
                int currentYear = currentCalendar.get(Calendar.YEAR);
                int currentMonth = currentCalendar.get(Calendar.MONTH);
                int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
                // yearDif holds the day-of-month difference; when it is negative the current month
                // is not complete, so one month is taken off. Example: month difference 4, today
                // the 10th and birthday the 20th give 3 months.
                int yearDif = currentDay - birthdayDay;
                int monDif = currentMonth - birthdayMonth;
                int countMonth = currentYear - birthdayYear;
                if (yearDif < 0) {
                    monDif--;
                }

                // A negative month difference borrows a year: year difference 1 and month
                // difference -3 give 0 years and 9 months.
                if (monDif < 0) {
                    countMonth--;
                    monDif = 12 + monDif;
                }

                // A birthday in the future gives 0 months; otherwise countMonth becomes the total
                // of whole months.
                if (countMonth < 0) {
                    countMonth = 0;
                } else {
                    countMonth = countMonth * 12 + monDif;
                }

                int lastIndex = 0;
                // lastIndex is the item for the current age. In stage 0, age 5 months gives item
                // 6. In stage 1, (20 - 10) / 2 = 5, the item for months 20 to 22. In stage 2,
                // (50 - 30) / 6 = 3, the item for months 48 to 54. An age below the stage
                // gives a small or negative index, which keeps the first items.
                switch (growthStage) {
                case 0:
                    lastIndex = countMonth + 1;
                    colors = 13;
                    break;

                case 1:
                    lastIndex = (countMonth - 10) / day;
                    colors = 13;
                    break;

                case 2:
                    // Ages of 84 months or more are held at 83, so lastIndex is (83 - 30) / 6 = 8,
                    // the last of the 9 items.
                    if (countMonth>=84){
                        countMonth=83;
                    }
                    lastIndex = (countMonth - 30) / day;
                    colors = 9;
                    break;
                }

                // Same window rule as the isPregnant branch. Example: 13 items, 6 visible and
                // lastIndex 3 remove items 12 down to 6, keeping 0 to 5.
                if (lastIndex < getVisibleItemCount()) {
                    for (int j = colors - 1; j >= getVisibleItemCount(); j--) {
                        removeChartData(j);
                    }
                } else {
                    // A lastIndex past the stage is clamped to the last item; for example age 40
                    // months in stage 1 gives (40 - 10) / 2 = 15, clamped to 12.
                    if (lastIndex >= colors) {
                        lastIndex = colors - 1;
                    }
                    for (int j = colors - 1; j > lastIndex; j--) {
                        removeChartData(j);
                    }

                    for (int j = lastIndex - getVisibleItemCount(); j >= 0; j--) {
                        removeChartData(j);
                    }
                }
            }
        }
    }

    /**
     * True only when both ranges are non-empty and share at least one millisecond, ends included.
     * Example: 0..99 and 99..150 overlap; 0..99 and 100..150 do not.
     */
    private boolean isOverlapping(long lineStartTs, long lineEndTs, long findStartTs, long findEndTs) {
        return lineStartTs <= lineEndTs && findStartTs <= findEndTs && lineStartTs <= findEndTs && lineEndTs >= findStartTs;
    }

    /**
     * Turns each line of lineInfos into one chart item with two lines: the first copies the line,
     * the second collects the points of oldLineInfos whose range, moved by mOffsetDay days,
     * overlaps it. The cursor j and the flag isFindFirst live across all items, so oldLineInfos
     * must be in time order; an old line that reaches past the current line is seen again by the
     * next item.
     */
    private void buildLineInfos(ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> lineInfos,
                                final ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> oldLineInfos) {
        int size = Util.getCount(lineInfos);
        // birthTs and findEndTs bound the extra points: from birth midnight up to 1 ms before
        // tomorrow's midnight.
        long birthTs = DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp());
        long findEndTs = DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getAddDayTimestamp(DateTimeUtil.getCurrentTimestamp(), 1));
        boolean isFindFirst = false;
        for (int i = 0, j = 0; i < size; i++) {
            // A fresh list per item is handed to createChartData; index 0 holds the current line,
            // drawn with analysis_line1, and index 1 the old one, drawn with analysis_line2.
            CopyOnWriteArrayList<AnalysisChartData.AnalysisChartDataLineInfo> infos = new CopyOnWriteArrayList<>();

            AnalysisChartData.AnalysisChartDataLineInfo newLineInfo = new AnalysisChartData.AnalysisChartDataLineInfo();
            AnalysisChartData.AnalysisChartDataLineInfo oldNewLineInfo = new AnalysisChartData.AnalysisChartDataLineInfo();

            infos.add(newLineInfo);
            infos.add(oldNewLineInfo);
            AnalysisChartData.AnalysisChartDataLineInfo lineInfo = lineInfos.get(i);
            newLineInfo.setLineStartTs(lineInfo.getLineStartTs());
            newLineInfo.setLineEndTs(lineInfo.getLineEndTs());
            newLineInfo.setIsDraw(lineInfo.isDraw());
            newLineInfo.setColorId(R.color.analysis_line1);

            // Only the first point of each input line is used; fillDateLines gives every line
            // exactly one.
            AnalysisChartData.AnalysisChartDataPointInfo pointInfo = (AnalysisChartData.AnalysisChartDataPointInfo) lineInfo.getPoints().get(0);

            if (pointInfo != null) {
                // The first item gets a leading point from birth to 1 ms before its start, flagged
                // isFindFirst false, when birth is earlier than the line.
                if (i == 0 && birthTs < lineInfo.getLineStartTs()) {
                    AnalysisChartData.AnalysisChartDataPointInfo analysisChartDataPointInfo = new AnalysisChartData.AnalysisChartDataPointInfo();
                    analysisChartDataPointInfo.setPointStartTs(birthTs);
                    analysisChartDataPointInfo.setPointEndTs(lineInfo.getLineStartTs() - 1);
                    analysisChartDataPointInfo.setIsFindFirst(false);
                    newLineInfo.addPoint(analysisChartDataPointInfo);
                }

                newLineInfo.addPoint(pointInfo);
                // The last item gets a trailing point from 1 ms after its end to the end of today,
                // flagged isFindFirst true, when the line ends before today does.
                if (i == size - 1) {
                    if (lineInfo.getLineEndTs() < (findEndTs - 1)) {
                        AnalysisChartData.AnalysisChartDataPointInfo analysisChartDataPointInfo = new AnalysisChartData.AnalysisChartDataPointInfo();
                        analysisChartDataPointInfo.setPointStartTs(lineInfo.getLineEndTs() + 1);
                        analysisChartDataPointInfo.setPointEndTs(findEndTs - 1);
                        analysisChartDataPointInfo.setIsFindFirst(true);
                        newLineInfo.addPoint(analysisChartDataPointInfo);
                    }
                }

                // The old line's range is the current line moved back mOffsetDay days and widened
                // to whole days. Example: with mOffsetDay 10 a line starting at a midnight gets an
                // old line starting ten midnights earlier.
                oldNewLineInfo.setLineStartTs(DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getAddDayTimestamp(lineInfo.getLineStartTs(), -mOffsetDay)));
                oldNewLineInfo.setLineEndTs(DateTimeUtil.getDayEndTimestamp(DateTimeUtil.getAddDayTimestamp(lineInfo.getLineEndTs(), -mOffsetDay)));
                oldNewLineInfo.setColorId(R.color.analysis_line2);
                int oldLineSize = Util.getCount(oldLineInfos);
                if (oldLineSize > 0) {
                    while (j < oldLineSize) {
                        AnalysisChartData.AnalysisChartDataLineInfo oldLineInfo = oldLineInfos.get(j);
                        // The old line is drawn when any old line walked for this item is drawn.
                        oldNewLineInfo.setIsDraw(oldNewLineInfo.isDraw() || oldLineInfo.isDraw());
                        AnalysisChartData.AnalysisChartDataPointInfo oldPointInfo = (AnalysisChartData.AnalysisChartDataPointInfo) oldLineInfo.getPoints().get(0);
                        if (oldPointInfo != null) {
                            // Old point bounds are moved forward mOffsetDay days and widened to
                            // whole days only for the overlap test; the point added below keeps
                            // the unmoved bounds.
                            long startTs = DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getAddDayTimestamp(oldPointInfo.getPointStartTs(), mOffsetDay));
                            long endTs = DateTimeUtil.getDayEndTimestamp(DateTimeUtil.getAddDayTimestamp(oldPointInfo.getPointEndTs(), mOffsetDay));

                            if (isOverlapping(lineInfo.getLineStartTs(), lineInfo.getLineEndTs(), startTs, endTs)) {
                                // Only at the first overlap of the whole build, and only when
                                // birth is more than 1 ms before that old line's start, a leading
                                // point from birth to just before it is added.
                                if (!isFindFirst) {
                                    if (birthTs < (oldLineInfo.getLineStartTs() - 1)) {
                                        AnalysisChartData.AnalysisChartDataPointInfo analysisChartDataPointInfo = new AnalysisChartData.AnalysisChartDataPointInfo();
                                        analysisChartDataPointInfo.setPointStartTs(birthTs);
                                        analysisChartDataPointInfo.setPointEndTs(oldLineInfo.getLineStartTs() - 1);
                                        analysisChartDataPointInfo.setIsFindFirst(false);
                                        oldNewLineInfo.addPoint(analysisChartDataPointInfo);
                                    }
                                    isFindFirst = true;
                                }
                                AnalysisChartData.AnalysisChartDataPointInfo analysisChartDataPointInfo = new AnalysisChartData.AnalysisChartDataPointInfo();
                                analysisChartDataPointInfo.setPointStartTs(oldPointInfo.getPointStartTs());
                                analysisChartDataPointInfo.setPointEndTs(oldPointInfo.getPointEndTs());
                                analysisChartDataPointInfo.setIsFindFirst(oldPointInfo.isFindFirst());
                                oldNewLineInfo.addPoint(analysisChartDataPointInfo);
                            }

                            // Stop when the moved old point reaches the end of the current line:
                            // if it ends exactly there that old line is done and j moves on, if it
                            // runs past j stays for the next item. Any other old line is consumed
                            // and j advances.
                            if (endTs > lineInfo.getLineStartTs() && endTs >= lineInfo.getLineEndTs()) {
                                if (endTs == lineInfo.getLineEndTs()) {
                                    j++;
                                }
                                break;
                            }
                            j++;
                        }
                    }
                    // When every old line is used, a trailing point from the last old line's end
                    // to the end of today is added if there is a gap; j is then pushed past
                    // oldLineSize so this runs once and the while loop never runs again.
                    if (j == oldLineSize) {
                        if (oldLineInfos.get(j - 1).getLineEndTs() < findEndTs - 1) {
                            AnalysisChartData.AnalysisChartDataPointInfo analysisChartDataPointInfo = new AnalysisChartData.AnalysisChartDataPointInfo();
                            analysisChartDataPointInfo.setPointStartTs(oldLineInfos.get(j - 1).getLineEndTs() + 1);
                            analysisChartDataPointInfo.setPointEndTs(findEndTs - 1);
                            analysisChartDataPointInfo.setIsFindFirst(true);
                            oldNewLineInfo.addPoint(analysisChartDataPointInfo);
                        }
                        j++;
                    }
                }
            }
            // Added even when the first point is null, so the item count always equals the line
            // count; the label and reference row come from the item index.
            addChartData(createChartData(i, "", getMonthLabel(i), getReferenceValues(i), infos));
        }
    }

    /**
     * Returns the x-axis label for item index, or an empty string when shouldDrawXAxisLine rejects
     * the index or no case below applies.
     */
    private String getMonthLabel(int index) {
        if (shouldDrawXAxisLine(index)) {
            if (isPregnant() && !isLandscape()) {
                if (isLandscape()) {
                    index -= 1;
                } else {
                    // Portrait isPregnant: growthStage 2 maps item n to month 2n + 12, stages 0
                    // and 1 keep n, and other stages map to 0.
                    int mMonth = index;
                    switch (growthStage) {
                        case 0:
                        case 1:
                            break;
                        case 2:
                            mMonth = mMonth * 2 + 12;
                            break;
                        default:
                            mMonth = 0;
                            break;
                    }
                    index = mMonth;
                }
                // growthStage 0 items are weeks counted from 20: item 0 is 20周 and item 20 is 40周.
                if (growthStage == 0) {
                    index += 20;
                    return index + "周";
                }
                // Months split into years and leftover months; under 36 months in portrait the
                // total is shown. Example: stage 2 item 5 is month 22, shown as 22个月; item 12 is
                // 36, shown as 3岁; month 0 is 0个月.
                if (index >= 0) {
                    if (index == 0) {
                        return "0个月";
                    }
                    int month = index / 12;
                    int week = index % 12;
                    if (week > 0) {
                        if (!isLandscape() && month < 3) {
                            return index + "个月";
                        }
                        return week % 6 == 0 && month > 0 ? month + "岁半" : week + "个月";
                    }
                    return month + "岁";
                }
            } else {
                if (!isLandscape()) {
                    // Not isPregnant, or landscape: in portrait growthStage 1 maps item n to month
                    // 2n + 12 and growthStage 2 to 6n + 36, while landscape keeps the index as the
                    // month.
                    int mMonth = index;
                    switch (growthStage) {
                        case 0:
                            break;
                        case 1:
                            mMonth = mMonth * 2 + 12;
                            break;
                        case 2:
                            mMonth = mMonth * 6 + 36;
                            break;
                        default:
                            mMonth = 0;
                            break;
                    }
                    index = mMonth;
                }
                if (index != 0) {
                    // Landscape isPregnant items start six months before the expected date, so 6
                    // is taken off: index 12 becomes 6 and is shown as 6个月, and index 18 becomes
                    // 12 and is shown as 1岁.
                    if (isPregnant()) {
                        index -= 6;
                    }
                    int month = index / 12;
                    int week = index % 12;
                    // Example: landscape index 18 gives 1岁半 and 6 gives 6个月; portrait stage 2 item
                    // 1 is 42, shown as 3岁半, and stage 1 item 1 is 14, shown as 14个月.
                    if (week > 0) {
                        if (!isLandscape() && month < 3) {
                            return index + "个月";
                        }
                        return week % 6 == 0 && month > 0 ? month + "岁半" : week + "个月";
                    } else {
                        if (month == 0) {
                            return "0个月";
                        }
                        return month + "岁";
                    }
                } else {
                    // Index 0 is labelled 出生 except in isPregnant mode, where it falls through to
                    // an empty label.
                    if (!isPregnant()) {
                        return "出生";
                    }
                }
            }
        }
        return "";
    }

    @Override
    public String getLegendLabel(int legendIndex) {
        String[] percents = (isPregnant() && 0 == growthStage) ? percentLabelsAlt : percentLabels;
        // Any index outside 0 to 4 gives an empty label.
        return legendIndex >= 0 && legendIndex < percents.length ? percents[legendIndex] : "";
    }

    @Override
    public int getValueTextColor() {
        // In isPregnant mode the value text uses analysis_line1, the colour of the first line in
        // each item.
        return isPregnant() ? context.getResources().getColor(R.color.analysis_line1) : super.getValueTextColor();
    }

    @Override
    protected float getExtraHeight() {
        // A fifth of the preview x-axis item width, read from resources on each call.
        return context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width_preview) / 5;
    }

    @Override
    public boolean checkPointVisible(int index, AnalysisChartData.AnalysisChartDataLineInfo lineInfo, AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
        boolean result = false;
        // Looks up the last grow log within the point's range via AnalysisUtil.getLastGrowLog;
        // without a log the point is left untouched and the method returns false.
        FindLogDatasIndex.DayLog growLog = AnalysisUtil.getLastGrowLog((BaseActivity) context, dataIndexes, pointInfo.getPointStartTs(), pointInfo.getPointEndTs(), getLabels(), pointInfo.isFindFirst());
        if (growLog != null) {
            float value = getHeightValue(growLog);
            // xAxisPercent places the point inside its item: 1 when the line lies within one day,
            // else the share of the line's span up to the log's day start. Example: a 30-day line
            // with the log at the start of day 15 gives about 0.5. A value of 0 keeps 0.5.
            float xAxisPercent = 0.5f;
            if (value > 0) {
                if (DateTimeUtil.isSameDay(lineInfo.getLineStartTs(), lineInfo.getLineEndTs())) {
                    xAxisPercent = 1;
                } else {
                    long xTs = DateTimeUtil.getDayStartTimestamp(growLog.getEventTime());
                    xAxisPercent = (float) (xTs - lineInfo.getLineStartTs()) / (float) (lineInfo.getLineEndTs() - lineInfo.getLineStartTs());
                }
            }
            pointInfo.setData(value);
            // The unit text is appended only on a month axis.
            pointInfo.setValueString(Util.formatFloatStripTailingZeros(value, getLineCount()) + (isMonthAxis() ? getUnitText() : ""));
            pointInfo.setXAxisPercent(xAxisPercent);
            // Only a positive height makes the point visible, though its data and text are set for
            // zero too.
            if (value > 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int getAxisItemCount() {
        // Landscape shows 9 axis items; portrait uses the base count.
        return isLandscape() ? 9 : super.getAxisItemCount();
    }

    @Override
    protected boolean isShowValueOnFirstLine() {
        return !isLandscape();
    }

    @Override
    public boolean isDrawingEnabled() {
        // Drawing is allowed only in portrait outside preview, and only when the gender is boy or
        // girl, the same test that picks a portrait table in getReferenceValues.
        return !isPreview() && !isLandscape() && (UserInforUtil.isBoy() || UserInforUtil.isGirl());
    }

    @Override
    public boolean isAnimated() {
        // Animated unless the chart is in isPregnant mode outside preview.
        return !isPregnant() || isPreview();
    }

    @Override
    protected ChartStyle getStyle() {
        return ChartStyle.linear;
    }

    @Override
    public boolean isBackgroundVisible() {
        return true;
    }

    @Override
    public int getStyleResId() {
        return R.style.analysis_grow_reference;
    }

    @Override
    protected boolean isShowOnlyFirstValue() {
        // In preview only the first value is shown.
        return isPreview();
    }

    @Override
    public float getAxisLength() {
        // The length spans the gaps between axis items: 9 landscape items give 8 item heights.
        return getItemHeight() * (getAxisItemCount() - 1);
    }

    @Override
    protected long[] computeIndexRange() {
        // Value axis bounds before adjustIndexRange. isPregnant shifts the stage down by one, so
        // its growthStage 0 uses the -1 range 24 to 60; landscape always uses 30 to 150; an
        // unknown stage leaves both at 0.
        long[] indexRange = new long[2];
        if (isLandscape()) {
            indexRange[0] = 30;
            indexRange[1] = 150;
        } else {
            int mGrowthStage = growthStage;
            if (isPregnant()) {
                mGrowthStage = growthStage - 1;
            }
            switch (mGrowthStage) {
                case -1:
                    indexRange[0] = 24;
                    indexRange[1] = 60;
                    break;
                case 0:
                    indexRange[0] = 36;
                    indexRange[1] = 84;
                    break;
                case 1:
                    indexRange[0] = 60;
                    indexRange[1] = 108;
                    break;
                case 2:
                    indexRange[0] = 80;
                    indexRange[1] = 140;
                    break;
            }
        }
        return indexRange;
    }

    @Override
    public int getPaddingTop() {
        // Top padding of 5 only when the gender is boy or girl.
        return UserInforUtil.isBoy() || UserInforUtil.isGirl() ? 5 : 0;
    }

    /**
     * Returns the logged height, or 0 when the log has no data info, which checkPointVisible
     * treats as no point; overriding this changes which value is plotted.
     */
    protected float getHeightValue(FindLogDatasIndex.DayLog growLog) {
        float value = 0;
        if (growLog.getDatainfo() != null) {
            value = growLog.getDatainfo().getGwHeight();
        }
        return value;
    }

    @Override
    public int getReferenceColor() {
        return context.getResources().getColor(R.color.analysis_grow_line_color);
    }

    @Override
    protected void adjustIndexRange() {
        // In preview the value axis is fitted to the items left after trimming: max rises to the
        // ceiling of each drawn value and of reference column 4, min falls to the floor of each
        // value minus 2 and of column 0 minus 2.
        if (isPreview()) {
            List<ChartData> chartDatas = getChartDataList();
            if (chartDatas != null) {
                int max = 0;
                int min = Integer.MAX_VALUE;
                for (ChartData chartData : chartDatas) {
                    if (chartData.isDraw()) {
                        // getData(0, 0) is taken as the item's value; values of 0 or less are
                        // skipped.
                        float value = chartData.getData(0, 0);
                        if (value > 0) {
                            if (value > max) {
                                max = (int) Math.ceil(value);
                            }
                            value -= 2;
                            if (value < min) {
                                min = (int) Math.floor(value);
                            }
                        }
                    }
                    if (chartData.getReferenceValue() != null && chartData.getReferenceValue().length > 0 && chartData.getReferenceValue()[0] > 0 && chartData.getReferenceValue()[0] - 2 < min) {
                        min = (int) Math.floor(chartData.getReferenceValue()[0] - 2);
                    }
                    if (chartData.getReferenceValue() != null && chartData.getReferenceValue().length > 4 && chartData.getReferenceValue()[4] > 0 && chartData.getReferenceValue()[4] > max) {
                        max = (int) Math.ceil(chartData.getReferenceValue()[4]);
                    }
                }
                // The bounds only shrink: maxIndex is lowered when max is below it and minIndex
                // raised when min is above it. Example: values up to 75.3 with column 4 at 80.2
                // give max 81, and column 0 at 71.3 gives min 69.
                if (max > 0 && max < maxIndex) {
                    maxIndex = max;
                }
                if (min != Integer.MAX_VALUE && min > minIndex) {
                    minIndex = min;
                }
            }
            super.adjustIndexRange();
        } else {
            super.adjustIndexRange();
        }
    }

    /**
     * Returns the five reference heights for item month, in the column order of getLegendLabel, or
     * all zeros when no row applies. A found row is the table row itself, so writing into it
     * changes the shared table.
     */
    protected float[] getReferenceValues(int month) {

        float[] data = null;
        // Landscape maps by month: 0 to 12 read the infant table directly, even months up to 36
        // the toddler table, multiples of 6 up to 84 the child table, and every other month gives
        // zeros. Example: 30 gives toddler row 9, 48 gives child row 2, 13 gives zeros.
        if (isLandscape()) {
           // Landscape isPregnant items start six months early, so item 6 reads month 0 and items
           // below 6 give zeros.
           if (isPregnant()){
               month-=6;
           }
            if (UserInforUtil.isBoy()) {
                if (month < 0) {
                    data = new float[]{0, 0, 0, 0, 0};
                } else if (month <= 12) {
                    data = getBoyInfantHeightTable()[month];
                } else if (month <= 36 && month % 2 == 0) {
                    data = getBoyToddlerHeightTable()[(month - 12) / 2];
                } else if (month <= 84 && month % 6 == 0) {
                    float[][] table = getBoyChildHeightTable();
                    if (table != null) {
                        data = table[(month - 36) / 6];
                    } else {
                        data = new float[]{0, 0, 0, 0, 0};
                    }
                } else {
                    data = new float[]{0, 0, 0, 0, 0};
                }
            } else {
                // Any gender other than boy uses the girl tables here, while in portrait an
                // unknown gender gives zeros.
                if (month < 0) {
                    data = new float[]{0, 0, 0, 0, 0};
                } else if (month <= 12) {
                    data = getGirlInfantHeightTable()[month];
                } else if (month <= 36 && month % 2 == 0) {
                    data = getGirlToddlerHeightTable()[(month - 12) / 2];
                } else if (month <= 84 && month % 6 == 0) {
                    float[][] table = getGirlChildHeightTable();
                    if (table != null) {
                        data = table[(month - 36) / 6];
                    } else {
                        data = new float[]{0, 0, 0, 0, 0};
                    }
                } else {
                    data = new float[]{0, 0, 0, 0, 0};
                }
            }
        } else {
            // Portrait picks a whole table by stage, shifted down one in isPregnant mode, and by
            // gender, then reads row month; an unknown gender or stage, or a month past the table,
            // gives zeros.
            int mGrowthStage = growthStage;
            if (isPregnant()) {
                mGrowthStage = growthStage - 1;
            }
            float[][] table = null;
            switch (mGrowthStage) {
                case -1:
                    if (UserInforUtil.isBoy()) {
                        table = getBoyPrenatalHeightTable();
                    } else if (UserInforUtil.isGirl()) {
                        table = getGirlPrenatalHeightTable();
                    }
                    break;
                case 0:
                    if (UserInforUtil.isBoy()) {
                        table = getBoyInfantHeightTable();
                    } else if (UserInforUtil.isGirl()) {
                        table = getGirlInfantHeightTable();
                    }
                    break;
                case 1:
                    if (UserInforUtil.isBoy()) {
                        table = getBoyToddlerHeightTable();
                    } else if (UserInforUtil.isGirl()) {
                        table = getGirlToddlerHeightTable();
                    }
                    break;
                case 2:
                    if (UserInforUtil.isBoy()) {
                        table = getBoyChildHeightTable();
                    } else if (UserInforUtil.isGirl()) {
                        table = getGirlChildHeightTable();
                    }
                    break;
            }
            data = null != table && month < table.length ? table[month] : new float[]{0, 0, 0, 0, 0};
        }

        return data;
    }

    @Override
    public boolean shouldDrawXAxisLine(int index) {
        // Portrait draws every axis line; landscape only every sixth index, the same indexes
        // getMonthLabel labels.
        return !isLandscape() || index % 6 == 0;
    }

    protected boolean isPregnant() {
        // The isPregnant mode holds whenever AnalysisUtil.isPrematureAnalysis accepts chartType.
        return AnalysisUtil.isPrematureAnalysis(chartType);
    }

    /**
     * 切换成长阶段并刷新
     */
    public void setGrowthStage(int growthStage) {
        // Only growthStage changes; mOffsetDay and chartType stay as built, and refresh runs
        // before notifyObserver.
        this.growthStage = growthStage;
        refresh();
        notifyObserver();
    }

    /**
     * The table getters are protected so a subclass can serve other tables; the landscape child
     * lookups handle a null return with zeros.
     */
    protected float[][] getBoyPrenatalHeightTable() {
        return boyPrenatalHeights;
    }

    protected float[][] getGirlPrenatalHeightTable() {
        return girlPrenatalHeights;
    }

    protected float[][] getBoyInfantHeightTable() {
        return boyInfantHeights;
    }

    protected float[][] getBoyToddlerHeightTable() {
        return boyToddlerHeights;
    }

    protected float[][] getBoyChildHeightTable() {
        return boyChildHeights;
    }

    protected float[][] getGirlInfantHeightTable() {
        return girlInfantHeights;
    }

    protected float[][] getGirlToddlerHeightTable() {
        return girlToddlerHeights;
    }

    protected float[][] getGirlChildHeightTable() {
        return girlChildHeights;
    }

    /**
     * Appends count lines starting from the expected date shifted by stage, each from one boundary
     * to 1 ms before the next. stage 0 gives 21 weekly lines from 20 weeks before, 1 gives 13
     * monthly lines, 2 gives 13 two-month lines from 12 months after, 100 gives 91 monthly lines
     * from 6 months before, others 21 monthly lines. Returns the index of the first line ending at
     * or after the end of today.
     */
    private int fillDateLines(int stage, ArrayList<AnalysisChartData.AnalysisChartDataLineInfo> infos) {
        // 20 is returned unchanged when stage is negative or no line reaches the end of today.
        int isFindFirstIndex = 20;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(UserInforUtil.getExpectedDateTimestamp());

        long birthTs = DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp());
        long findEndTs = DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getAddDayTimestamp(DateTimeUtil.getCurrentTimestamp(), 1));
        if (stage < 0) {
            return isFindFirstIndex;
        }
        int count;
        int addTime = 1;
        int calendarField = Calendar.MONTH;
        switch (stage) {
            case 0:
                calendar.add(Calendar.WEEK_OF_YEAR, -20);
                count = 21;
                calendarField = Calendar.WEEK_OF_YEAR;
                break;
            case 1:
                count = 13;
                break;
            case 2:
                calendar.add(Calendar.MONTH, 12);
                count = 13;
                addTime = 2;
                break;
            case 100:
                calendar.add(Calendar.MONTH, -6);
                count = 91;
                break;
            default:
                count = 21;
                break;
        }
        // Truncation to midnight comes after the stage shift, so every line starts at midnight.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean isFindFirst = false;
        // j always equals i and is the index recorded below.
        for (int i = 0, j = 0; i < count; i++, j++) {
            long startTs = calendar.getTimeInMillis();
            calendar.add(calendarField, addTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long endTs = calendar.getTimeInMillis() - 1;
            boolean isDrawed = false;
            // the point range is clamped to [birth, today], the line keeps the full range
            long pointStartTs = startTs;
            long pointEndTs = endTs;
            // A line is drawn only when it overlaps the span from birth to the end of today; a
            // line ending before birth or starting tomorrow is not drawn and keeps its unclamped
            // point.
            if (endTs >= birthTs && startTs < findEndTs) {
                isDrawed = true;
                if (startTs < birthTs) {
                    pointStartTs = birthTs;
                }
                if (endTs >= findEndTs) {
                    pointEndTs = findEndTs - 1;
                }
            }

            AnalysisChartData.AnalysisChartDataLineInfo lineInfo = new AnalysisChartData.AnalysisChartDataLineInfo();
            lineInfo.setLineStartTs(startTs);
            lineInfo.setLineEndTs(endTs);
            lineInfo.setIsDraw(isDrawed);

            AnalysisChartData.AnalysisChartDataPointInfo pointInfo = new AnalysisChartData.AnalysisChartDataPointInfo();
            pointInfo.setPointStartTs(pointStartTs);
            pointInfo.setPointEndTs(pointEndTs);
            lineInfo.addPoint(pointInfo);

            infos.add(lineInfo);
            // Only the first line whose next boundary is tomorrow's midnight or later is recorded.
            if (!isFindFirst && calendar.getTimeInMillis() >= findEndTs) {
                isFindFirst = true;
                isFindFirstIndex = j;
            }
        }
        return isFindFirstIndex;
    }
}
