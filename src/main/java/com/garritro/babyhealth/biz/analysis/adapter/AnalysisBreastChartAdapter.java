/*
 * A histogram of how many type-0 log entries fall in each period, handled entirely by
 * AnalysisCountChartAdapter; the short constructor uses a start offset of 0.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

/**
 * 母乳频率
 */
public class AnalysisBreastChartAdapter extends AnalysisCountChartAdapter {

    public AnalysisBreastChartAdapter(Context context, boolean preview) {
        this(context, preview, 0);
    }

    public AnalysisBreastChartAdapter(Context context, boolean preview, float offsetStart) {
        super(context, 0, preview, offsetStart);
    }

}
