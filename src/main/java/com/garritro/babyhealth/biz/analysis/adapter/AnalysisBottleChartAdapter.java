/*
 * Shared base for histograms that sum a stored amount in each period instead of counting entries.
 * AnalysisUtil computes both the vertical range and each bar from the activity's data indexes,
 * using the same unit key, so the axis matches the bars. Subclasses only choose the record type.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartStyle;

public abstract class AnalysisBottleChartAdapter extends BaseAnalysisChartAdapter {

    /**
     * The key passed to AnalysisUtil for both the range sums and the per-point sums.
     */
    private static final String UNIT_KEY = "ml_backup";
    public AnalysisBottleChartAdapter(Context context, int type, boolean preview, float offsetStart) {
        super(context, type, preview, offsetStart);
    }

    @Override
    protected ChartStyle getStyle() {
        return ChartStyle.histogram;
    }

    @Override
    protected long[] computeIndexRange() {
        long[] ret = AnalysisUtil.getMinMaxSum((BaseActivity) context, dataIndexes, startTs,
                endTs, UNIT_KEY);
        // The minimum from getMinMaxSum is dropped, so bars always rise from zero.
        ret[0] = 0;
        return ret;
    }

    @Override
    public boolean isCenterSelected() {
        return !super.isPreview();
    }

    @Override
    public boolean isNotPreview() {
        return false;
    }

    @Override
    public boolean checkPointVisible(int legendIndex, AnalysisChartData.AnalysisChartDataLineInfo lineInfo,
                                     AnalysisChartData.AnalysisChartDataPointInfo pointInfo) {
        long value = AnalysisUtil.getSumValue((BaseActivity) context, dataIndexes,
                pointInfo.getPointStartTs(), pointInfo.getPointEndTs(), UNIT_KEY);
        // The label is the sum, with the unit text appended only on a month axis. A zero sum gets
        // an empty label, and returning false hides that bar.
        pointInfo.set(new float[]{value}, (0 != value ? (value + (isMonthAxis() ? getUnitText() : "")) : ""));
        return value > 0;
    }

}
