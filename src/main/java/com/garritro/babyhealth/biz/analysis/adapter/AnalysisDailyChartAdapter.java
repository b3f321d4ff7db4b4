/*
 * Draws a daily-routine chart in which each point is one period holding coloured time blocks for
 * four kinds of log. For each point it loads logs from one day before the point's start through
 * its end, and sorts sleep entries first. It turns each overlapping log into a start–end range
 * clipped to the point's window. It then stores parallel arrays of hour values and colour ids on
 * the point. The vertical range is fixed at 0 to 24, with no axis and with a legend area.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartStyle;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnalysisDailyChartAdapter extends BaseAnalysisChartAdapter {

    public AnalysisDailyChartAdapter(Context context, boolean preview) {
        this(context, preview, 0);
    }

    public AnalysisDailyChartAdapter(Context context, boolean preview, float offsetStart) {
        super(context, 14, preview, offsetStart);
        // Legend entries follow the same colours that checkPointVisible assigns: milk, food, bm,
        // sleep.
        addLegend(R.color.analysis_milk, "喂奶");
        addLegend(R.color.analysis_food, "辅食");
        addLegend(R.color.analysis_bm, "臭臭");
        addLegend(R.color.analysis_sleep, "睡眠");
    }

    /**
     * Colour resource ids used in the per-block colour list; a log type matching none of them gets
     * 0.
     */
    private static final int MILK_COLOR = R.color.analysis_milk;
    private static final int FOOD_COLOR = R.color.analysis_food;
    private static final int BM_COLOR = R.color.analysis_bm;
    private static final int SLEEP_COLOR = R.color.analysis_sleep;

    @Override
    protected ChartStyle getStyle() {
        return ChartStyle.law;
    }

    @Override
    protected long[] computeIndexRange() {
        long[] ret = new long[2];
        ret[0] = 0;
        // A range of 0 to 24 matches the hour values produced in checkPointVisible.
        ret[1] = 24;
        return ret;
    }

    @Override
    public boolean shouldShowAxis() {
        return false;
    }

    @Override
    public boolean hasLegendArea() {
        return true;
    }

    @Override
    public boolean isCenterSelected() {
        return !super.isPreview();
    }

    @Override
    public boolean checkPointVisible(int legendIndex, AnalysisChartData.AnalysisChartDataLineInfo lineInfo,
                                     AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
        // Starting the query 86400000 ms, one day, before the point's start picks up logs that
        // began the previous day and run into this period.
        List<FindLogDatasIndex.DayLog> logs = AnalysisUtil.getAllDayLogs((BaseActivity) context, dataIndexes, pointInfo.getPointStartTs() - 86400000L,
                pointInfo.getPointEndTs());
        List<long[]> ranges = new ArrayList<long[]>();
        if (Util.getCount(logs) > 0) {
            List<Integer> colorIds = new ArrayList<Integer>();
            // sleep logs (types 9 and 6) first, then each group by ascending time
            Collections.sort(logs, new Comparator<FindLogDatasIndex.DayLog>() {
                @Override
                public int compare(FindLogDatasIndex.DayLog lhs, FindLogDatasIndex.DayLog rhs) {
                    int ret = -1;
                    if (lhs.getType() == 9 || lhs.getType() == 6) {
                        if (rhs.getType() == 9 || rhs.getType() == 6) {
                            // For type 9 the sort key is the parsed event end time string; for
                            // type 6 it is the event time.
                            long startTime = (lhs.getType() == 9 ? APIUtils.getTimeByFormat(lhs.getEventEndTime()) : lhs.getEventTime());
                            long rhsStartTime = (rhs.getType() == 9 ? APIUtils.getTimeByFormat(rhs.getEventEndTime()) : rhs.getEventTime());
                            if (rhsStartTime != startTime) {
                                ret = (rhsStartTime < startTime ? 1 : -1);
                            } else {
                                ret = 0;
                            }
                        } else {
                            ret = -1;
                        }
                    } else if (rhs.getType() == 9 || rhs.getType() == 6) {
                        ret = 1;
                    } else {
                        long eventTime = lhs.getEventTime();
                        long sleepEventTime = rhs.getEventTime();
                        if (sleepEventTime != eventTime) {
                            ret = (sleepEventTime < eventTime ? 1 : -1);
                        } else {
                            ret = 0;
                        }
                    }
                    return ret;
                }
            });
            for (FindLogDatasIndex.DayLog dayLog : logs) {
                long startTime;
                long endTime;
                // Types 1, 6 and 9 span from event time to end time; every other type is treated
                // as an instant.
                if (1 == dayLog.getType() || 6 == dayLog.getType()
                        || 9 == dayLog.getType()) {
                    startTime = dayLog.getEventTime();
                    endTime = dayLog.getEndTime();
                } else {
                    startTime = dayLog.getEventTime();
                    endTime = dayLog.getEventTime();
                }
                // Logs whose end comes before their start, or that do not overlap the point's
                // window, are skipped.
                if (startTime <= endTime &&
                        endTime >= pointInfo.getPointStartTs() &&
                        startTime <= pointInfo.getPointEndTs()) {
                    if (startTime == endTime) {
                        // Instants are widened by 300000 ms, five minutes, on each side, giving a
                        // 10-minute block instead of a zero-length one.
                        startTime -= 300000L;
                        endTime += 300000L;
                    }
                    // Clipping to the window keeps a block from spilling into a neighbouring
                    // period.
                    if (startTime < pointInfo.getPointStartTs()) {
                        startTime = pointInfo.getPointStartTs();
                    }
                    if (endTime > pointInfo.getPointEndTs()) {
                        endTime = pointInfo.getPointEndTs();
                    }
                    ranges.add(new long[]{startTime, endTime});
                    // colorIds stays parallel to ranges: types 1–3 map to milk, 4 to food, 5 to
                    // bm, and 6 and 9 to sleep.
                    colorIds.add((1 == dayLog.getType() || 2 == dayLog.getType() || 3 == dayLog.getType() ? MILK_COLOR
                            : (4 == dayLog.getType() ? FOOD_COLOR
                            : (5 == dayLog.getType() ? BM_COLOR
                            : (6 == dayLog.getType() || 9 == dayLog.getType() ? SLEEP_COLOR : 0)))));
                }
            }
            float[] values = null;
            if (ranges.size() > 0) {
                // values holds two floats per range, the start hour followed by the end hour.
                values = new float[ranges.size() * 2];
                for (int i = 0; i < ranges.size(); ++i) {
                    long[] range = ranges.get(i);
                    values[i * 2] = DateTimeUtil.getFloatHour(range[0]);
                    // The end is the start plus the duration in hours. A range of 5,400,000 ms
                    // becomes 5400 s, which the modulo leaves unchanged, and then 1.5 h. The %
                    // 86401 only changes spans longer than a day; for example, 86401 s becomes 0.
                    values[i * 2 + 1] = values[i * 2] + (range[1] - range[0]) / 1000F % 86401F / 3600F;
                }
            }
            int colorIdCount = Util.getCount(colorIds);
            int[] colorIdArray = null;
            if (colorIdCount > 0) {
                colorIdArray = new int[colorIdCount];
                for (int i = 0; i < colorIdCount; ++i) {
                    colorIdArray[i] = colorIds.get(i);
                }
            }
            // No label text is set; only the values and colours carry the data.
            pointInfo.set(values, null);
            pointInfo.setColorIds(colorIdArray);
        }
        // Every point reports visible, even with no logs, in which case set() is never called on
        // it.
        return true;
    }

}
