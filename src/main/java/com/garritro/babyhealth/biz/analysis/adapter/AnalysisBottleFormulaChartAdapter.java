/*
 * A histogram of summed amounts per period for type-2 bottle records, built entirely by
 * AnalysisBottleChartAdapter; the short constructor uses a start offset of 0.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

/**
 * 配方奶
 */
public class AnalysisBottleFormulaChartAdapter extends AnalysisBottleChartAdapter {

    public AnalysisBottleFormulaChartAdapter(Context context, boolean preview) {
        this(context, preview, 0);
    }

    public AnalysisBottleFormulaChartAdapter(Context context, boolean preview, float offsetStart) {
        super(context, 2, preview, offsetStart);
    }

}
