/*
 * Shared base for histograms of how many log entries of one record type fall in each period.
 * AnalysisUtil supplies both the overall min–max count and each bar's count from the activity's
 * data indexes. Subclasses only pick the type.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartStyle;

public abstract class AnalysisCountChartAdapter extends BaseAnalysisChartAdapter {

    public AnalysisCountChartAdapter(Context context, int type, boolean preview, float offsetStart) {
        super(context, type, preview, offsetStart);
    }

    @Override
    protected ChartStyle getStyle() {
        return ChartStyle.histogram;
    }

    @Override
    protected long[] computeIndexRange() {
        long[] ret = AnalysisUtil.getMinMaxCount((BaseActivity) context, dataIndexes, startTs,
                endTs);
        // The minimum is forced to zero, so bars start at the baseline whatever the smallest count
        // is.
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
        long count = AnalysisUtil.getLogCount((BaseActivity) context, dataIndexes,
                pointInfo.getPointStartTs(), pointInfo.getPointEndTs(), isOnlyLatest());
        // In preview, where centre selection is off, a count of 3 is labelled "3次"; otherwise it
        // is labelled just "3". A zero count gives an empty label and a hidden bar.
        pointInfo.set(new float[]{count}, (0 != count ? (count + (isCenterSelected() ? "" : "次")) : ""));
        return count > 0;
    }

}
