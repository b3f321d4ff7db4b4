/*
 * Draws one histogram column. Outside preview a baseline crosses the item, and stacked segments
 * rise from it, each in its own color. The value text can be drawn above the stack, shifted so it
 * does not run past the first or last item of the list. The bar half-width is derived when the
 * adapter is set, so setAdapter must run before drawing.
 */
package com.garritro.babyhealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.garritro.babyhealth.R;

public class HistogramChartItemView extends AbstractChartItemView {

    private static final String TAG = "HistogramChartItemView";

    /**
     * Half the bar width; each bar spans centerX minus this value to centerX plus this value.
     */
    private float mBarWidth = 0;

    public HistogramChartItemView(Context context, Paint axisPaint, TextPaint textPaint, Paint barPaint, Paint highlightPaint, Paint labelPaint) {
        super(context, axisPaint, textPaint, barPaint, highlightPaint, labelPaint);
        mAccentPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setAdapter(ChartAdapter adapter) {
        super.setAdapter(adapter);
        if (mAdapter != null) {
            if (mAdapter.isPreview()) {
                // 24/86 of the item width, so an 86-pixel item gives 24 and a 48-pixel bar;
                // preview mode uses the preview item-width dimension instead.
                mBarWidth = 24f * getResources().getDimension(R.dimen.chart_view_x_asix_item_width_preview) / 86f;
            } else {
                mBarWidth = 24f * mAdapter.getItemWidth() / 86f;
            }
        }
    }

    /**
     * Left empty, so a histogram item draws no grid lines of its own.
     */
    @Override
    protected void drawGridLines(Canvas canvas) {

    }

    /**
     * Left empty, so a histogram item draws no center line.
     */
    @Override
    protected void drawCenterLine(Canvas canvas) {

    }

    @Override
    protected void drawForeground(Canvas canvas) {
        // Despite its name this is the baseline's y: the baseline offset plus half a row below the
        // chart top.
        float left = mAdapter.getBaseLineOffset() + mAdapter.getYAxisItemHeight() / 2 + mAdapter.getChartTop();
        float centerX = mAdapter.getItemWidth() / 2;
        if (!mAdapter.isPreview()) {
            mAccentPaint.setColor(mAdapter.getBaseLineColor());
            canvas.drawLine(0, left, mAdapter.getItemWidth(), left, mAccentPaint);
        }
        ChartItemData itemData = mAdapter.getItem(position);
        if (itemData.hasData()) {
            int pointCount = itemData.getSegmentCount(0);
            if (pointCount > 0) {
                // pos[0] is the baseline and pos[i] is the top of segment i-1, with each segment
                // stacked on the previous one: heights 30 and 20 over a baseline at 200 give 200,
                // 170, 150.
                float[] pos = new float[pointCount + 1];
                pos[0] = left;
                for (int i = 1; i <= pointCount; i++) {
                    float height = valueToHeight(itemData.getValue(0, i - 1));
                    pos[i] = pos[i - 1] - height;
                }
                // Segments are drawn from the top one down, and each reaches mBarWidth below its
                // own bottom, so the next lower segment is painted over that extra part; values of
                // zero or less draw no segment.
                for (int i = pointCount - 1; i >= 0; i--) {
                    if (itemData.getValue(0, i) > 0) {
                        mAccentPaint.setColor(getItemColor(itemData, i));
                        drawTopRoundedBar(canvas, (int) (centerX - mBarWidth),
                                (int) pos[i + 1],
                                (int) (centerX + mBarWidth),
                                (int) (pos[i] + mBarWidth),
                                (int) mBarWidth, mAccentPaint, (int) left);
                    }
                }
                // In selectable charts the value text is left off the selected item.
                if (itemData.isValueTextVisible() && (!mAdapter.isSelectable() || !mAdapter.isSelected(position))) {
                    //将数据值画到图上，需要防止左右溢出
                    float offset = centerX - outlinePaint.measureText(itemData.getValueText()) / 2 + position * mAdapter.getItemWidth();
                    // offset starts as the text's left edge in list coordinates. If it is
                    // negative, the text shifts right by that amount: item width 86, text 120 wide
                    // and position 0 give 43 - 60 = -17, a shift of 17. Otherwise offset becomes
                    // the room between the text's right edge and the list end, and only a
                    // shortfall shifts the text left.
                    if (offset < 0) {
                        offset = -offset;
                    } else {
                        offset = mAdapter.getItemWidth() * (mAdapter.getItemCount() - position) - (outlinePaint.measureText(itemData.getValueText()) / 2 + centerX);
                        if (offset >= 0) {
                            offset = 0;
                        }
                    }
                    // The text baseline sits half the text size plus 1 pixel above the top of the
                    // stack.
                    float y = pos[pointCount] - outlinePaint.getTextSize() / 2 - 1;
                    canvas.drawText(itemData.getValueText(), centerX + offset, y, outlinePaint);
                }
            }

        }
    }

}
