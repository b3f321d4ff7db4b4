/*
 * Draws one item of a range chart. The item's values are read in pairs, and each pair is mapped to
 * the two vertical ends of a bar centered in the item. Each bar is colored by its pair index and
 * passed to drawClippedBar together with the chart top and a lower bound.
 */
package com.garritro.babyhealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

public class LawChartItemView extends AbstractChartItemView {

    private static final String TAG = "LawChartItemView";

    public LawChartItemView(Context context, Paint axisPaint, TextPaint textPaint, Paint barPaint, Paint highlightPaint, Paint labelPaint) {
        super(context, axisPaint, textPaint, barPaint, highlightPaint, labelPaint);
        // The accent fill starts white and is overwritten for each bar; the fill paint is white at
        // alpha 127 of 255.
        mAccentPaint.setColor(Color.WHITE);
        mAccentPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.argb(127,255,255,255));
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Left empty, so this chart type draws no center line.
     */
    @Override
    protected void drawCenterLine(Canvas canvas) {

    }

    @Override
    protected void drawForeground(Canvas canvas) {
        float centerX = mAdapter.getItemWidth() / 2;
        // 48/86 of half the item width, which equals the 24/86 of the item width used for
        // histogram bars.
        float barWidth = 48f * centerX / 86f;
        float top = mAdapter.getChartTop() + mAdapter.getYAxisItemHeight() / 2;
        ChartItemData itemData = mAdapter.getItem(position);
        float bottom = getMaxYAxis();
        int count = itemData.getValueCount(0);
        if (itemData.hasData() && count > 0) {
            // Values i and i+1 give one bar colored by pair index i/2: values a, b, c, d draw two
            // bars in colors 0 and 1, and an odd trailing value is ignored.
            for (int i = 0; i < count - 1; i += 2) {
                mAccentPaint.setColor(getItemColor(itemData, (i / 2)));
                drawClippedBar(canvas,
                        (int) (centerX - barWidth),
                        (int) valueToY(itemData.getValues()[i]),
                        (int) (centerX + barWidth),
                        (int) valueToY(itemData.getValues()[i + 1]),
                        (int) barWidth, mAccentPaint, (int) top, (int) bottom);
            }
        }
    }

}
