/*
 * Builds a scrollable chart of one data column per calendar day for one analysis chart type, and
 * then fills in on which points value text appears. A refresh runs initDateRange to set the day
 * range from the baby's birthday or a recent window up to the end of today. loadData then runs
 * buildDayPoints to add one chart item per day and starts a GetDataFromDbTask that walks those
 * items from the newest backwards. A few items are handled on the UI thread before the rest run in
 * the background. Subclasses decide through checkPointVisible which points count as having a
 * value, and through the boolean hooks how value text is shown.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData.AnalysisChartDataLineInfo;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData.AnalysisChartDataPointInfo;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.AbstractChartAdapter;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAnalysisChartAdapter extends AbstractChartAdapter {

    private final static String TAG = BaseAnalysisChartAdapter.class.getSimpleName();

    protected int chartType;
    
    /**
     * Row of AnalysisUtil.DAY_LOG_TYPE_GROUPS for this chart type; it is the set of log types that
     * hasData counts.
     */
    protected int[] dataIndexes = null;

    /**
     * First millisecond of the first real data day; buildDayPoints may add padding days before it,
     * but only days inside startTs..endTs get isDraw true.
     */
    protected long startTs = 0;
    
    protected long endTs = 0;
    
    /**
     * Multiplier on the visible item count that gives how many items onPreExecute loads
     * synchronously before the background pass: 1 in preview mode, 3 otherwise.
     */
    protected int preloadFactor = 0;
    
    protected boolean showLine = false;
    
    /**
     * The task currently filling in point flags; a new load cancels the old one so two tasks never
     * touch the same items at once.
     */
    private GetDataFromDbTask dataTask = null;
    
    public BaseAnalysisChartAdapter(Context context, int chartType, boolean previewOnly, float density) {
        this(context, chartType, previewOnly, density, false, false);
    }

    public BaseAnalysisChartAdapter(Context context, int chartType, boolean previewOnly, float density, boolean isVertical) {
        this(context, chartType, previewOnly, density, false, isVertical);
    }

    public BaseAnalysisChartAdapter(Context context, int chartType, boolean previewOnly, float density, boolean showLine, boolean isVertical) {
        this(context, chartType, previewOnly, density, showLine, isVertical, 1);
    }

    /**
     * Every other constructor ends here; the chart type is used as an index into the AnalysisUtil
     * lookup arrays, so it must be in range for them.
     */
    public BaseAnalysisChartAdapter(Context context, int chartType, boolean previewOnly, float density, boolean showLine, boolean isVertical, int lineCount) {
        super(context, previewOnly, density, showLine, isVertical, lineCount);
        this.chartType = chartType;
        this.dataIndexes = AnalysisUtil.DAY_LOG_TYPE_GROUPS[chartType];
        this.showLine = showLine;
        
        if (isPreviewOnly()) {
            preloadFactor = 1;
        } else {
            preloadFactor = 3;
        }
    }

    public int getChartType() {
        return chartType;
    }

    @Override
    public String getUnitText() {
        return AnalysisUtil.UNITS[chartType];
    }

    @Override
    public int getDefaultColor() {
        // In center mode each chart type has its own color; otherwise a fixed 0xFFFFFF value is
        // used.
        return isCenterMode() ? AnalysisUtil.COLORS[chartType] : 0xFFFFFF;
    }

    @Override
    public String getChartTitle() {
        return context.getString(AnalysisUtil.TITLE_RES_IDS[chartType]);
    }

    protected String[] getLabels() {
        return AnalysisUtil.COLUMN_NAMES[chartType];
    }

    protected AnalysisChartData createChartData(int index, String title, String label, float[] lineValues, CopyOnWriteArrayList<AnalysisChartDataLineInfo> lines) {
        return new AnalysisChartData(getPointsPerLine(), index, title, label, lineValues, lines);
    }

    /**
     * Wraps one day in a chart item holding a single line with a single point, both spanning
     * currentTs..nextTs. isDraw on the line is what later lets loadNextData process it.
     */
    protected AnalysisChartData createLineChartData(long currentTs, long nextTs, int index, String title, String label, float[] lineValues, boolean isDraw) {
        int color = getItemColor(null, 0);
        CopyOnWriteArrayList<AnalysisChartDataLineInfo> lines = new CopyOnWriteArrayList<AnalysisChartDataLineInfo>();
        AnalysisChartDataLineInfo lineInfo = new AnalysisChartDataLineInfo();
        lineInfo.setLineStartTs(currentTs);
        lineInfo.setLineEndTs(nextTs);
        lineInfo.setIsDraw(isDraw);
        lineInfo.setColorId(color);

        AnalysisChartDataPointInfo pointInfo = new AnalysisChartDataPointInfo();
        pointInfo.setPointStartTs(currentTs);
        pointInfo.setPointEndTs(nextTs);
        lineInfo.addPoint(pointInfo);
        lines.add(lineInfo);

        return createChartData(index, title, label, lineValues, lines);
    }

    /**
     * Picks the axis label: in center mode it is a word for today, for the birthday ("预产期" while
     * the profile is pregnant, otherwise "出生"), or M/d. On 1 January the year is added on a second
     * line, e.g. "1/1\n2021". Outside center mode it is just the day of the month.
     */
    protected AnalysisChartData createDayData(long currentTs, long nextTs, int index, boolean isDraw) {
        String label = null;

        if(isCenterMode()) {
            if(DateTimeUtil.isSameDay(currentTs, DateTimeUtil.getCurrentTimestamp())) {
                label = "今日";
            } else if(DateTimeUtil.isSameDay(currentTs, UserInforUtil.getBabyBirthdayTimestamp())) {
                if (ProfileUtil.isPregnant(context)) {
                    label = "预产期";
                } else {
                    label = "出生";
                }
            } else {
                label = DateTimeUtil.format("M/d", currentTs);
                if ("1/1".equals(label)) {
                    label += "\n" + DateTimeUtil.format("yyyy", currentTs);
                }
            }
        } else {
            label = DateTimeUtil.format("d", currentTs);
        }
        
        return createLineChartData(currentTs, nextTs, index, DateTimeUtil.format("yyyy年M月", currentTs), label, null, isDraw);
    }

    /**
     * Adds one chart item per calendar day, from midnight to the millisecond before the next
     * midnight, widening the range so the screen can be filled. Days outside the real
     * startTs..endTs range are added with isDraw false, so they take up space but get no values.
     */
    protected void buildDayPoints() {
        long currentTs = this.startTs;
        long nextTs = this.endTs;

        // 86400000 为一天的毫秒数
        long interval = (nextTs + 1 - currentTs) / 86400000L;

        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTimeInMillis(currentTs);
        // Center mode pads half the visible count on both sides so the first and last real days
        // can scroll to the middle; with 7 visible items that is 3 extra days before and 3 after.
        if(isCenterMode()) {
            c.add(Calendar.DAY_OF_YEAR, -getVisibleItemCount()/2);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            currentTs = c.getTimeInMillis();

            Calendar c1 = Calendar.getInstance(Locale.getDefault());
            c1.setTimeInMillis(nextTs);
            c1.add(Calendar.DAY_OF_YEAR, getVisibleItemCount()/2);

            nextTs = DateTimeUtil.getDayEndTimestamp(c1.getTimeInMillis());
        } else if (interval < getVisibleItemCount()) {
            c.add(Calendar.DAY_OF_YEAR, (int) (interval - getVisibleItemCount()));
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            currentTs = c.getTimeInMillis();
        }
        
        for(int i = 0 ; currentTs < nextTs ; ++i) {
            // endTs here is still the field, because the local endTs below is only in scope from
            // its declaration on.
            boolean isDraw = (currentTs >= startTs && currentTs <= endTs);
            c.add(Calendar.DAY_OF_YEAR, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            long endTs = c.getTimeInMillis() - 1;
            addChartData(createDayData(currentTs, endTs, i, isDraw));
            currentTs = c.getTimeInMillis();
        }
    }
    
    protected boolean isShowValueOnFirstLine() {
        return true;
    }

    protected boolean isShowOnlyFirstValue() {
        return false;
    }
    
    protected boolean isTodayHighlight() {
        return isPreviewOnly();
    }

    protected boolean isPeriodChart() {
        return isPreviewOnly();
    }
    
    protected boolean isOnlyLatest() {
        return false;
    }
    
    protected boolean isMonthAxis() {
        return isPreviewOnly();
    }

    /**
     * Asks AnalysisUtil for the number of logs of this chart's types in the real date range; the
     * context must be a BaseActivity for the cast to succeed.
     */
    @Override
    public boolean hasData() {
        return AnalysisUtil.getLogCount((BaseActivity) context, dataIndexes, startTs, endTs, isOnlyLatest()) > 0;
    }

    public int getLineCount() {
        return 1;
    }

    /**
     * Items must exist before the task starts, because its starting index is read from
     * getItemCount() in its constructor.
     */
    @Override
    protected void loadData() {
        buildDayPoints();
        
        if(dataTask != null) {
            dataTask.cancelTask();
        }
        dataTask = new GetDataFromDbTask();
        dataTask.execute();
    }
    
    public void cancelDataTask() {
        if(dataTask != null) {
            dataTask.cancelTask();
            dataTask = null;
        }
    }
    
    /**
     * Set once a point with a value has been seen on the first line; it is written from both the
     * UI thread and the background thread. refresh clears it so the "first value" rules apply
     * again.
     */
    protected volatile boolean hasShownValue = false;
    
    /**
     * The date range must be reset before super.refresh(), which is expected to lead on to
     * loadData and buildDayPoints using it.
     */
    @Override
    public void refresh() {
        hasShownValue = false;
        initDateRange();
        super.refresh();
    }

    public abstract boolean checkPointVisible(int index, AnalysisChartDataLineInfo lineInfo, AnalysisChartDataPointInfo pointInfo);

    /**
     * Preview mode covers the last visible-count days up to today, but never before the birthday;
     * otherwise the range runs from the birthday. The start is then moved to midnight and the end
     * to the end of today.
     */
    protected void initDateRange() {
        if (isPreviewOnly()) {
            // With 7 visible items this goes back 6 days, so the window holds 7 days counting
            // today.
            startTs = DateTimeUtil.getCurrentTimestamp() - (getVisibleItemCount() - 1) * 86400000L;
            if (startTs < UserInforUtil.getBabyBirthdayTimestamp()) {
                startTs = UserInforUtil.getBabyBirthdayTimestamp();
            }
        } else {
            startTs = UserInforUtil.getBabyBirthdayTimestamp();
            preloadFactor = 3; // 预加载数据到3倍屏幕大小
        }
        startTs = DateTimeUtil.getDayStartTimestamp(startTs);
        endTs = DateTimeUtil.getDayEndTimestamp(DateTimeUtil.getCurrentTimestamp());
    }

    protected int getPointsPerLine() {
        return 1;
    }

    /**
     * Walks the chart items from the last one (newest day) down to index 0 and sets on each point
     * whether its value text is shown. The finished flag stops both the synchronous preload and
     * the background loop.
     */
    private class GetDataFromDbTask extends AsyncTask {
        
        private int index;
        
        private volatile boolean finished = false;
        
        public GetDataFromDbTask() {
            this.index = getItemCount() - 1;
        }
        
        /**
         * Setting finished first makes any loop in progress stop after its current item, even when
         * the AsyncTask has already finished.
         */
        protected void cancelTask() {
            finished = true;
            if(Status.FINISHED != getStatus()) {
                cancel(true);
            }
        }
        /**
         * Handles one chart item per call and moves index down by one; once index is below zero,
         * finished is set so the callers stop.
         */
        private void loadNextData() {
            if(index >= 0) {
                AnalysisChartData chartData = (AnalysisChartData)getChartData(index);
                int lineCount = chartData.getLineCount();
                for(int j = 0 ; j < lineCount ; ++j) {
                    AnalysisChartDataLineInfo lineInfo = (AnalysisChartDataLineInfo) chartData.getLines().get(j);
                    if(!lineInfo.isDraw()) {
                        continue;
                    }
                    
                    // The scan starts at the point count and goes down to 0; any index that
                    // returns no point is skipped.
                    int pointIndex = chartData.getPointCount(j);
                    for (; pointIndex >= 0; --pointIndex) {
                        AnalysisChartDataPointInfo pointInfo = (AnalysisChartDataPointInfo) chartData.getPointInfo(j, pointIndex);
                        if (pointInfo == null) {
                            continue;
                        }
                        
                        boolean result = checkPointVisible(index, lineInfo, pointInfo);
                        if (isShowValueOnFirstLine() && j == 0) { // 第一个折线图作为判断数据
                            if (isShowOnlyFirstValue()) { // 只显示第一个满足条件的值
                                if(!hasShownValue && result) {
                                    pointInfo.setIsShowValueString(true);
                                    lineInfo.setIsDraw(true);
                                    hasShownValue = true;
                                } else {
                                    pointInfo.setIsShowValueString(false);
                                    lineInfo.setIsDraw(false);
                                }
                            } else if (isTodayHighlight()) { // 只显示今日对应的图形点
                                if (!hasShownValue && DateTimeUtil.isSameDay(chartData.getLineStartTs(), DateTimeUtil.getCurrentTimestamp())) {
                                    pointInfo.setIsShowValueString(true);
                                    
                                    hasShownValue = true;
                                } else {
                                    pointInfo.setIsShowValueString(false);
                                }
                            } else if (isPeriodChart()) { // 只显示第一个有值的一段数据
                                if (!hasShownValue && result) {
                                    pointInfo.setIsShowValueString(true);
                                    hasShownValue = true;
                                } else {
                                    pointInfo.setIsShowValueString(false);
                                }
                            } else {// 正常的图表逻辑，第一个图形上显示文字
                                if(result) {
                                    pointInfo.setIsShowValueString(true);
                                } else {
                                    pointInfo.setIsShowValueString(false);
                                }
                            }
                        } else {// 不显示文字
                            pointInfo.setIsShowValueString(false);
                            
                            if (!hasShownValue && result && j == 0) { // 记录第一个折线图已出现有值的点
                                hasShownValue = true;
                            }
                        }
                    }
                }
                --index;
            } else {
                finished = true;
            }
            
            if(index < 0) {
                finished = true;
            }
        }
        
        /**
         * Runs the remaining items after the preload. A Throwable from one item is logged and the
         * loop goes on.
         */
        @Override
        protected Object doInBackground(Object... arg0) {
            while(!finished) {
                try {
                    loadNextData();
                } catch (Throwable e) {
                    LogUtil.e(TAG, "doInBackground e[" + e + "]");
                }
            }
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Object result) {
            dataTask = null;
        }
        
        /**
         * Runs on the UI thread before the background work, so the items nearest the newest day
         * are flagged before the chart first draws. With 7 visible items and a factor of 3 that is
         * 21 items.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            
            int i = getVisibleItemCount() * preloadFactor;
            while (!finished && i > 0) {
                loadNextData();
                --i;
            }
        }
    }
}
