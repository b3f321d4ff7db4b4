/*
 * Draws fetal movement as a pregnancy-period histogram. Each point averages logged values over its
 * own time span via AnalysisUtil using a fixed backup key and latest-only mode, then multiplies by
 * 12 and truncates. The axis runs from 0 to the truncated 12× maximum average over the whole
 * window. In preview the start is pulled forward so only the last visible days remain.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartStyle;
import com.garritro.lib.util.DateTimeUtil;

/**
 * @Description: 胎动 Adapter
 */
public class AnalysisPregnancyBeatChartAdapter extends AnalysisPregnancyBaseChartAdapter {

    private static final String TAG = "AnalysisPregnancyBeatChartAdapter";

    public AnalysisPregnancyBeatChartAdapter(Context context, boolean isPreview) {
        // Defaults: item width 0, animation not skipped.
        this(context, isPreview, 0.0f, false);
    }

    public AnalysisPregnancyBeatChartAdapter(Context context, boolean isPreview, float itemWidth, boolean skipAnim) {
        // The literal 10 is passed as the base's size argument.
        super(context,
                10,
                isPreview,
                itemWidth,
                skipAnim);
    }

    @Override
    protected void adjustStartTimestamp() {
        // The start may only move later. With 7 visible items it becomes the day start of endTs
        // minus 6 days whenever the window is longer.
        long maxStartTs = DateTimeUtil.getDayStartTimestamp(endTs) - (getVisibleItemCount() - 1) * 86400000L;
        if (maxStartTs > startTs)
            startTs = maxStartTs;
    }

    @Override
    public boolean checkPointVisible(int index, AnalysisChartData.AnalysisChartDataLineInfo lineInfo, AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
        // The cast requires the context to be a BaseActivity, or a ClassCastException is thrown.
        float beat = AnalysisUtil.getAverageValue((BaseActivity) this.context, dataIndexes, pointInfo.getPointStartTs(), pointInfo.getPointEndTs(), getBackupKey(), isOnlyLatest());
        // An average of 3.4 gives 40.8, which truncates to 40, and negatives are clamped to 0.
        long tmpVal = (long) (beat * 12.0f);
        if (tmpVal < 0) {
            tmpVal = 0L;
        }
        // A zero count gets an empty label and is reported not visible. Any other count is labeled
        // with its number followed by 次.
        pointInfo.set(new float[]{tmpVal}, 0L == tmpVal ? "" : (tmpVal + "次"));
        return tmpVal > 0L;
    }

    @Override
    public boolean isNotPreview() {
        // Reports false whatever isPreview was given.
        return false;
    }

    @Override
    protected ChartStyle getStyle() {
        return ChartStyle.histogram;
    }

    @Override
    protected boolean isOnlyLatest() {
        // Makes both averaging calls use latest-only mode.
        return true;
    }

    @Override
    protected long[] computeIndexRange() {
        long[] range = new long[2];
        // Element 1 of the min/max/average result is used. The lower bound stays fixed at 0 and
        // the upper bound gets the same ×12 truncation as the points.
        float beat = AnalysisUtil.getMinMaxAverage((BaseActivity) this.context, dataIndexes, startTs, endTs, getBackupKey(), isOnlyLatest())[1];
        long tmpVal = (long) (beat * 12.0f);
        range[0] = 0L;
        range[1] = tmpVal;
        return range;
    }

    protected String getBackupKey() {
        // Key handed to every AnalysisUtil call in this chart.
        return "pregnancy_beat_backup";
    }

    @Override
    protected float getPreviewItemWidth() {
        // Preview width comes from a dimension resource rather than the layout.
        return this.context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width_preview_pregnancy_beat);
    }
}
