/*
 * A histogram of how many type-3 log entries fall in each period, handled entirely by
 * AnalysisCountChartAdapter; the short constructor uses a start offset of 0.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

/**
 * 大便次数
 */
public class AnalysisBmChartAdapter extends AnalysisCountChartAdapter {

    public AnalysisBmChartAdapter(Context context, boolean preview) {
        this(context, preview, 0);
    }

    public AnalysisBmChartAdapter(Context context, boolean preview, float offsetStart) {
        super(context, 3, preview, offsetStart);
    }

}
