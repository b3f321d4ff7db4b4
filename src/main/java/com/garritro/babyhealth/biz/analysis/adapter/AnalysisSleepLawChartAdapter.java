/*
 * Turns sleep logs into vertical bars on a 0 to 24 hour chart. For each chart point,
 * checkPointVisible gathers the logs that overlap that point's time window, clips them to it, and
 * stores each one in the point as a start hour and an end hour, all in one color. The chart uses
 * the law style, and its center is selected only outside preview mode.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartStyle;
import com.garritro.lib.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 作息统计
 *
 */
public class AnalysisSleepLawChartAdapter extends BaseAnalysisChartAdapter {

    public AnalysisSleepLawChartAdapter(Context context, boolean isPreview) {
        this(context, isPreview, 0);
    }

    public AnalysisSleepLawChartAdapter(Context context, boolean isPreview, float transHour) {
        super(context, 5, isPreview, transHour);
    }

    @Override
    public boolean checkPointVisible(int index, AnalysisChartData.AnalysisChartDataLineInfo lineInfo, AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
        // The query starts 24 hours before the window, so a sleep that began the previous day and
        // runs into this window is still found.
        List<FindLogDatasIndex.DayLog> sleepLogs = AnalysisUtil.getAllDayLogs((BaseActivity) context, dataIndexes, pointInfo.getPointStartTs() - 24 * 60 * 60 * 1000, pointInfo.getPointEndTs());
        List<long[]> points = new ArrayList<>();
        // 突破界限的睡眠记录...
        for (FindLogDatasIndex.DayLog dayLog : sleepLogs) {
            long start = dayLog.getEventTime();
            long end = dayLog.getEndTime();
            // Logs whose end comes before their start are dropped. The rest count only if they
            // overlap the window, and they are clipped to its bounds.
            if (start <= end) {
                if (end >= pointInfo.getPointStartTs() && start <= pointInfo.getPointEndTs()) {
                    if (start < pointInfo.getPointStartTs()) {
                        start = pointInfo.getPointStartTs();
                    }
                    if (end > pointInfo.getPointEndTs()) {
                        end = pointInfo.getPointEndTs();
                    }
                    points.add(new long[]{start, end});
                }
            }
        }
        float[] ys = null;
        int[] colorIds = null;
        if (points.size() > 0) {
            ys = new float[points.size() * 2];
            colorIds = new int[points.size()];
            for (int i = 0; i < points.size(); i++) {
                long[] point = points.get(i);
                ys[i * 2] = DateTimeUtil.getFloatHour(point[0]);
                // The end hour is the start hour plus the clipped duration in hours. The duration
                // in seconds is taken modulo 86401, so a full 86400-second day stays 24, and then
                // divided by 3600. For example, if getFloatHour gives 22.5 for the start, a
                // 3600-second clip makes the end 23.5.
                ys[i * 2 + 1] = ys[i * 2] + (point[1] - point[0]) / 1000f % (24 * 60 * 60 + 1) / (60 * 60);
                colorIds[i] = AnalysisUtil.COLOR_RES_IDS[5];
            }
        }
        // When nothing overlaps, both arrays stay null and the point is still reported visible.
        pointInfo.set(ys, null);
        pointInfo.setColorIds(colorIds);
        return true;
    }

    @Override
    public boolean isCenterSelected() {
        return !super.isPreview();
    }

    @Override
    protected long[] computeIndexRange() {
        return new long[]{0, 24};
    }

    @Override
    protected ChartStyle getStyle() {
        return ChartStyle.law;
    }
}
