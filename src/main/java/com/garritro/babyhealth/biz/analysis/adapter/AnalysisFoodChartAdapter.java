/*
 * A histogram of how many type-13 log entries fall in each period, handled entirely by
 * AnalysisCountChartAdapter; the short constructor uses a start offset of 0.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

/**
 * 辅食
 */
public class AnalysisFoodChartAdapter extends AnalysisCountChartAdapter {

    public AnalysisFoodChartAdapter(Context context, boolean preview) {
        this(context, preview, 0);
    }

    public AnalysisFoodChartAdapter(Context context, boolean preview, float offsetStart) {
        super(context, 13, preview, offsetStart);
    }

}
