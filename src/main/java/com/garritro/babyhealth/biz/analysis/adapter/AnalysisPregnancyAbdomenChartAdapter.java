/*
 * Charts abdomen measurements on the pregnancy weight chart by replacing what is read from each
 * day log. Every index gets no reference band, and the top padding is removed. adjustIndexRange
 * rebuilds the axis window from the data's min and max: it supplies a default, pads both ends and
 * snaps the top to whole steps.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;

/**
* @Description: 腹围 Adapter
*/
public class AnalysisPregnancyAbdomenChartAdapter extends AnalysisPregnancyWeightChartAdapter {

    public AnalysisPregnancyAbdomenChartAdapter(Context context, boolean isPreview) {
        this(context, isPreview, 0.0f, false);
    }

    public AnalysisPregnancyAbdomenChartAdapter(Context context, boolean isPreview, float itemWidth, boolean skipAnim) {
        super(context,
                12,
                isPreview,
                itemWidth,
                skipAnim);
    }

    /**
     * Null for every index, so no reference band is supplied at any point.
     */
    @Override
    protected float[] getReferenceRange(int index) {
        return null;
    }

    @Override
    protected float getLogWeight(FindLogDatasIndex.DayLog item) {
        // Logs without data info count as 0.
        return null != item.getDatainfo() ? item.getDatainfo().getAbdomen() : 0;
    }

    @Override
    public int getPaddingTop() {
        return 0;
    }

    @Override
    protected void adjustIndexRange() {
        // Both bounds still 0 means no range was found, so a fixed 60–120 window is used.
        if (0L == maxIndex && 0L == minIndex) {
            minIndex = 60L;
            maxIndex = 120L;
        } else {
            // Swapping guarantees min ≤ max before padding.
            if (maxIndex < minIndex) {
                long tmpVal = maxIndex;
                maxIndex = minIndex;
                minIndex = tmpVal;
            }
            // 两端留白，范围过小时按刻度数扩展
            long overNum = 3L;
            // A narrow span is widened to roughly the axis count. With 12 axis items and data
            // 80–83, the span 3 is below 6, so overNum = (12 - 3) / 2 = 4, giving 76–87.
            if (maxIndex - minIndex < getAxisItemCount() - 6) {
                overNum = (getAxisItemCount() - (maxIndex - minIndex)) / 2L;
            }
            minIndex -= overNum;
            // Clamping happens before max is padded, so a window near 0 ends up shorter at the
            // bottom.
            if (minIndex < 0L) {
                minIndex = 0L;
            }
            maxIndex += overNum;
            // Rounding the step up lets max land exactly on an axis tick: 0–30 with 12 items gives
            // ceil(30/11) = 3 and max 0 + 11 × 3 = 33.
            long interval = (long) (Math.ceil((float) (maxIndex - minIndex) / (getAxisItemCount() - 1)));
            maxIndex = minIndex + (getAxisItemCount() - 1) * interval;
        }
    }
}
