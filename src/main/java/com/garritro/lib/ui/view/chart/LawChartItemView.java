package com.garritro.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

public class LawChartItemView extends AbstractChartItemView {

    private static final String TAG = LawChartItemView.class.getSimpleName();

    public LawChartItemView(Context context, Paint pantLine, TextPaint paintText, Paint paintAxis,
                            Paint paintRectAxis, Paint paintCursor) {
        super(context, pantLine, paintText, paintAxis, paintRectAxis, paintCursor);

        // This white is replaced by the colour of each range inside drawValue.
        mChartValuePaint.setColor(Color.WHITE);
        mChartValuePaint.setStyle(Paint.Style.FILL);

        mChartRegionPaint.setColor(Color.argb(127, 0xFF, 0xFF, 0xFF));
        mChartRegionPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawValue(Canvas canvas) {
        float startX = mAdapter.getItemWidth() / 2.0f;
        // The half-width is 48/86 of half the item width. For example, a width of 86 gives startX
        // 43 and mRadius 24.
        float mRadius = startX * 48 / 86;

        float yValue = mAdapter.getYAxisTitleHeight() + mAdapter.getItemHeight() / 2f;

        ChartData data = mAdapter.getChartData(mPosition);
        float maxValue = getMaxYAxis();
        int count = data.getPointDataCount(0);
        if (data.isDraw() && count > 0) {
            // 数据两两一组，分别为区间的起止值
            for (int index = 0; index < count - 1; index += 2) {
                mChartValuePaint.setColor(getValueColor(data, index / 2));
                // Both ends of the range are mapped through getPositiveOffsetY.
                drawRect(canvas, (int) (startX - mRadius), (int) getPositiveOffsetY(data.getDataArray()[index]), (int) (startX + mRadius),
                        (int) getPositiveOffsetY(data.getDataArray()[index + 1]), (int) mRadius, mChartValuePaint, (int) yValue, (int) maxValue);
            }
        }

        return;
    }

    @Override
    protected void drawXAxisLine(Canvas canvas) {
        return;
    }
}
