package com.garritro.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.garritro.lib.R;

public class HistogramChartItemView extends AbstractChartItemView {

    private static final String TAG = HistogramChartItemView.class.getSimpleName();

    // 柱子宽度的一半
    private float mRadius = 0f;

    public HistogramChartItemView(Context context, Paint pantLine, TextPaint paintText, Paint paintAxis,
                                  Paint paintRectAxis, Paint paintCursor) {
        super(context, pantLine, paintText, paintAxis, paintRectAxis, paintCursor);

        mChartValuePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawValue(Canvas canvas) {
        // Baseline y is half the item height plus the axis length plus the y-axis title height.
        // Segments grow upward from it.
        float yValue = mAdapter.getItemHeight() / 2f + mAdapter.getAxisLength()
                + mAdapter.getYAxisTitleHeight();

        float startX = mAdapter.getItemWidth() / 2.0f;
        if (!mAdapter.isPreview()) {
            mChartValuePaint.setColor(mAdapter.getAxisLineColorNormal());
            canvas.drawLine(0, yValue, mAdapter.getItemWidth(), yValue, mChartValuePaint);
        }

        ChartData data = mAdapter.getChartData(mPosition);

        if (data.isDraw()) {
            int count = data.getPointCount(0);
            if (count > 0) {
                // 每段柱子的顶部位置，从下往上堆叠
                float[] mTop = new float[count + 1];
                mTop[0] = yValue;
                for (int index = 1; index <= count; index++) {
                    mTop[index] = mTop[index - 1] - getValueY(data.getData(0, index - 1));
                }
                // Each segment's bottom reaches mRadius below its own base. Drawing from the top
                // down lets the lower segment paint over that overhang. Values of zero or less
                // still take part in mTop but are not drawn.
                for (int index = count - 1; index >= 0; index--) {
                    if (data.getData(0, index) > 0) {
                        mChartValuePaint.setColor(getValueColor(data, index));
                        drawTopRoundRect(canvas, (int) (startX - mRadius),
                                (int) (mTop[index + 1]),
                                (int) (startX + mRadius),
                                (int) (mTop[index] + mRadius),
                                (int) mRadius, mChartValuePaint, (int) yValue);
                    }
                }

                // The text is hidden only when centre-selection is on and this item is the
                // selected one.
                if (data.isShowValueString() && !(mAdapter.isCenterSelected() && mAdapter.isSelected(mPosition))) {
                    // The text baseline sits half the text size plus one pixel above the top of
                    // the stack.
                    yValue = mTop[count] - mValueTextPaint.getTextSize() / 2f
                            - 1;
                    float offset = 0;
                    float pointX = 0;
                    // pointX is the text's left edge in whole-chart coordinates. For example, with
                    // width 100, position 0 and a text 120 wide, pointX is -10, so offset 10 moves
                    // the text right. Otherwise pointX becomes the space left to the chart's right
                    // end, and a negative value moves the text left.
                    if ((pointX = startX - mValueTextPaint.measureText(data.getValueString()) / 2 + mAdapter.getItemWidth() * mPosition) < 0) {
                        // 超出最左边
                        offset = -pointX;
                    } else if ((pointX = mAdapter.getItemWidth() * (mAdapter.getItemCount() - mPosition)
                            - (mValueTextPaint.measureText(data.getValueString()) / 2 + startX)) < 0) {
                        // 超出最右边
                        offset = pointX;
                    }
                    canvas.drawText(data.getValueString(), startX + offset, yValue, mValueTextPaint);
                }

            }
        }

        return;
    }

    /**
     * This view draws no axis lines of its own.
     */
    @Override
    protected void drawXAxisLine(Canvas canvas) {
        return;
    }

    @Override
    protected void drawYAxisLine(Canvas canvas) {
        return;
    }

    /**
     * Half bar width is 24/86 of the item width, or of the preview dimension in preview mode. For
     * example, an item width of 86 gives a radius of 24 and a bar 48 wide.
     */
    @Override
    public void setAdapter(AbstractChartAdapter adapter) {
        super.setAdapter(adapter);
        if (mAdapter != null) {
            if (mAdapter.isPreview()) {
                mRadius = getResources().getDimension(
                        R.dimen.chart_view_x_asix_item_width_preview)
                        * 24 / 86;
            } else {
                mRadius = mAdapter.getItemWidth() * 24f / 86f;
            }
        }
    }
}
