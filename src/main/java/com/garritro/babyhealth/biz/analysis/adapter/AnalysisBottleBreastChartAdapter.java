/*
 * A histogram of summed amounts per period for type-1 bottle records, built entirely by
 * AnalysisBottleChartAdapter; the short constructor uses a start offset of 0.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

/**
 * 母乳
 */
public class AnalysisBottleBreastChartAdapter extends AnalysisBottleChartAdapter {

    public AnalysisBottleBreastChartAdapter(Context context, boolean preview) {
        this(context, preview, 0);
    }

    public AnalysisBottleBreastChartAdapter(Context context, boolean preview, float offsetStart) {
        super(context, 1, preview, offsetStart);
    }

}
