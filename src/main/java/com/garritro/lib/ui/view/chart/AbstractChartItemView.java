/*
 * Draws one column of a chart whose geometry, range and data all come from an
 * AbstractChartAdapter. onMeasure sizes the view to the adapter's item width and item view height.
 * onDraw draws the day label and vertical grid line unless the chart is a preview or a
 * centre-selected item is marked not to draw, then hands the values to the subclass's drawValue.
 * The helpers map values to Y coordinates through the adapter's minIndex/maxIndex range and axis
 * length, and draw rectangles and rounded bars clipped to a vertical band. setAdapter and
 * setPosition are needed before drawing; the paints come from the caller and are kept by
 * reference.
 */
package com.garritro.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseView;

public abstract class AbstractChartItemView extends BaseView {

    /**
     * Index into the adapter's ChartData list that this view draws.
     */
    protected int mPosition = 0;

    protected Paint mAxisLinePaint;

    protected TextPaint mAxisTextPaint;

    protected Paint mChartValuePaint;

    protected Paint mChartRegionPaint;

    protected Paint mValueTextPaint;

    protected AbstractChartAdapter mAdapter = null;

    /**
     * Wrap width for the day label; replaced by the item width when a preview adapter is set.
     */
    protected float mXTextWidth = 0;

    private static final String TAG = AbstractChartItemView.class
            .getSimpleName();

    /**
     * 画周几
     * 
     * @param canvas
     */
    protected void drawDay(Canvas canvas) {
        if (mAdapter.isSelected(mPosition)) {
            mAxisTextPaint.setColor(mAdapter.getAxisTextColorSelected());
        } else {
            mAxisTextPaint.setColor(mAdapter.getAxisTextColorNormal());
        }

        // The StaticLayout wraps the label to mXTextWidth and centres each line within it.
        StaticLayout layout = new StaticLayout(mAdapter.getXAxisText2(mPosition),
                mAxisTextPaint, (int) mXTextWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

        // Centres the label box in the column; it goes negative when the label is wider than the
        // item.
        float offsetX = (mAdapter.getItemWidth() - mXTextWidth) / 2;
        // Places the label top at the last grid line, yAxisTitleHeight + itemHeight/2 +
        // getAxisLength().
        float offsetY = mAdapter.getYAxisTitleHeight() + mAdapter.getAxisLength()
                + mAdapter.getItemHeight() / 2;

        float extraY = (mAdapter.getXAxisItemHeight() - layout.getHeight()) / 2f;
        // Only a label shorter than the x-axis row is pushed down to centre it; a taller one stays
        // at the grid line.
        if (extraY > 0) {
            offsetY += extraY;
        }

        // save/restore keeps the translation from shifting what drawValue draws afterwards.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 参照值是否已经结束
     * 
     * @param refValues
     * @return
     */
    public static boolean refEnd(float[] refValues) {
        boolean refEnd;
        // Returns false only for a non-empty array whose every value exceeds 0.00001; null, empty,
        // or any value at or below it gives true, e.g. {3, 0} gives true.
        if (null != refValues && refValues.length > 0) {
            boolean allZero = true;
            for (int i = 0; i < refValues.length; i++) {
                allZero = allZero && refValues[i] > 0.00001;
            }
            refEnd = !allZero;
        } else {
            refEnd = true;
        }

        return refEnd;
    }

    /**
     * 画竖线
     * 
     * @param canvas
     */
    protected void drawXAxisLine(Canvas canvas) {
        // Runs from the bottom grid line up to the top grid line, at the column's horizontal
        // centre.
        float offsetY = mAdapter.getItemHeight() / 2;
        float startY = mAdapter.getYAxisTitleHeight() + offsetY
                + mAdapter.getAxisLength();
        float endY = mAdapter.getYAxisTitleHeight() + offsetY;
        float offsetX = mAdapter.getItemWidth() / 2;
        canvas.drawLine(offsetX, startY, offsetX, endY, mAxisLinePaint);
    }

    /**
     * 画横线
     * 
     * @param canvas
     */
    protected void drawYAxisLine(Canvas canvas) {
        int count = mAdapter.getAxisItemCount();
        float offsetY = mAdapter.getItemHeight() / 2;
        // Lines sit half a row below the title and itemHeight apart; the last lands at
        // yAxisTitleHeight + itemHeight/2 + (count - 1) * itemHeight.
        for (int i = 0; i < count; i++) {
            float lineY = mAdapter.getYAxisTitleHeight()
                    + mAdapter.getItemHeight() * i + offsetY;
            canvas.drawLine(0, lineY, getWidth(), lineY, mAxisLinePaint);
        }
    }

    /**
     * 取周最大占用高度
     */
    protected float getMaxYAxis() {
        // Sums the rows, half a row and the axis length.
        return mAdapter.getItemsTotalHeight() + mAdapter.getItemHeight() / 2
                + mAdapter.getAxisLength();
    }

    public float getPositiveOffsetY(float value) {
        // Larger values map lower on screen here, because getValueY grows with the value and Y
        // grows downward.
        float offset = mAdapter.getYAxisTitleHeight()
                + (mAdapter.isPreview() ? 0 : mAdapter.getItemHeight() / 2);

        return offset + getValueY(value);
    }

    /**
     * 取刻度Y值
     *
     * @param value
     * @return
     */
    public float getOffsetY(float value) {
        float offset = mAdapter.getYAxisTitleHeight();

        // Preview starts a full row below the title, other modes half a row.
        if (mAdapter.isPreview()) {
            offset += mAdapter.getItemHeight();
        } else {
            offset += mAdapter.getItemHeight() / 2;
        }

        // Mirrors the value so maxIndex maps to the top: with min 0, max 100 and axis length 600,
        // value 25 lands 450 below the offset.
        return offset + getValueY(mAdapter.getMaxIndex() - (value - mAdapter.getMinIndex()));
    }

    public int getValueColor(ChartData data, int position) {
        int color = 0;
        try {
            // Preview uses opaque white for items showing a value string and 0x33 (51 of 255)
            // alpha white otherwise.
            if (mAdapter.isPreview()) {
                if (data.isShowValueString()) {
                    color = 0xFfFFFFFF;
                } else {
                    color = 0x33FFFFFF;
                }
            } else {
                if (mAdapter.isCenterSelected()) {
                    // The colour id is picked by the position argument, while the alpha is picked
                    // by this view's mPosition.
                    int[] colors = data.getColorIds();
                    int id;
                    if (null != colors && position < colors.length) {
                        id = colors[position];
                        color = SkinCompatResources.getInstance().getColor(id);
                    } else {
                        color = mAdapter.getDefaultColor();
                    }

                    int alpha = mAdapter.getItemAlpha(mPosition);
                    // Keeps the RGB and replaces the alpha with the adapter's value, so the
                    // transparent default colour becomes visible too.
                    color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                } else {
                    color = 0x33FFFFFF;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return color;
    }

    public float[] getReferenceInfoOffsetY(float defaultValue) {
        return null;
    }

    protected void drawRect(Canvas canvas, int left, int top, int right, int bottom, int rx, Paint paint, int min,
                            int max) {
        // Clips to the band min..max and clamps top and bottom into it.
        RectF clipRect = new RectF(left, min, right, max);

        canvas.save();
        canvas.clipRect(clipRect);
        top = (top >= min ? top : min);
        bottom = (bottom <= max ? bottom : max);
        RectF roundRect = new RectF(left, top, right, bottom);
        canvas.drawRect(roundRect, paint);
        canvas.restore();
    }

    /**
     * 画圆角
     *
     * @param canvas
     * @param left
     * @param top    是起始画图区域
     * @param right
     * @param bottom 是最终画图区域
     * @param rx
     * @param paint
     * @param min
     * @param max
     */
    protected void drawRoundRect(Canvas canvas, int left, int top, int right, int bottom, int rx, Paint paint,
                                 int min, int max) {
        // The band min..max is the visible area; each branch rounds only the ends that lie inside
        // it.
        RectF clipRect = new RectF(left, min, right, max);

        canvas.save();
        canvas.clipRect(clipRect);

        if (top <= min && bottom >= max) {
            // 只显示矩形
            RectF roundRect = new RectF(left, min, right, max);
            canvas.drawRect(roundRect, paint);
        } else if (top <= min) {
            // 顶部被隐藏，显示圆角矩形
            RectF roundRect = new RectF(left, bottom - 2
                    * rx, right, bottom);
            // Android arcs run clockwise from three o'clock, so sweep 180 from 0 is the lower
            // half-circle and -180 the upper half.
            canvas.drawArc(roundRect, 0, 180, true, paint);

            // The body overlaps the arc by one pixel so no seam shows between them.
            RectF topRect = new RectF(left, top, right, bottom - rx + 1);
            canvas.drawRect(topRect, paint);
        } else if (bottom >= max) {
            // 底部被隐藏，显示圆角矩形
            RectF roundRect = new RectF(left, top, right, top
                    + 2 * rx);
            canvas.drawArc(roundRect, 0, -180, true, paint);

            RectF bottomRect = new RectF(left, top + rx - 1, right, bottom > max ? max : bottom);
            canvas.drawRect(bottomRect, paint);
        } else {
            // A bar shorter than its two caps is drawn as a single circle of radius rx at its
            // centre.
            if (bottom - top < 2 * rx) {
                // 太小，则绘制圆
                int midX = (left + right) / 2;
                int midY = (top + bottom) / 2;
                canvas.drawCircle(midX, midY, rx, paint);
            } else {
                // 完整显示

                RectF topArea = new RectF(left, bottom - 2
                        * rx, right, bottom);
                canvas.drawArc(topArea, 0, 180, true, paint);

                RectF bottomArea = new RectF(left, top, right, top
                        + 2 * rx);
                canvas.drawArc(bottomArea, 0, -180, true, paint);

                // Middle rectangle overlaps both caps by one pixel.
                RectF middleArea = new RectF(left, top + rx - 1, right, bottom
                        - rx + 1);
                canvas.drawRect(middleArea, paint);
            }
        }

        canvas.restore();
    }

    /**
     * 画顶部圆角
     *
     * @param canvas
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param rx
     * @param paint
     * @param max
     */
    protected void drawTopRoundRect(Canvas canvas, int left, int top, int right, int bottom, int rx,
            Paint paint, int max) {
        RectF topArea = new RectF(left, top, right, top
                + 2 * rx);
        // When the cap itself reaches past max, only the clipped cap is drawn; otherwise the cap
        // plus a body clamped to max.
        if (top + rx > max) {
            RectF clipRect = new RectF(left, top, right, max);
            canvas.save();
            canvas.clipRect(clipRect);
            canvas.drawArc(topArea, 0, -180, true, paint);
            canvas.restore();
        } else {
            canvas.drawArc(topArea, 0, -180, true, paint);

            RectF content = new RectF(left, top + rx, right, (bottom > max ? max : bottom));
            canvas.drawRect(content, paint);
        }
    }

    public AbstractChartItemView(Context context, Paint axixLinePaint, TextPaint axixTextPaint,
            Paint chartValuePaint, Paint chartRegionPaint, Paint valueTextPaint) {
        super(context);

        mAxisLinePaint = axixLinePaint;
        mAxisTextPaint = axixTextPaint;
        mChartValuePaint = chartValuePaint;
        mChartRegionPaint = chartRegionPaint;
        mValueTextPaint = valueTextPaint;
        // Starts from the portrait column width; setAdapter may replace it.
        mXTextWidth = context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width);
    }

    /**
     * 取值Y
     * 
     * @param value
     * @return
     */
    public float getValueY(float value) {
        // Linear map: min 0, max 100, axis length 600 and value 25 give 150.
        return (value - mAdapter.getMinIndex()) * mAdapter.getAxisLength()
                / (mAdapter.getMaxIndex() - mAdapter.getMinIndex());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (null != mAdapter) {
                // Preview columns and centre-selected items whose data says not to draw get no
                // label or vertical line.
                if (mAdapter.isPreview()
                        || (mAdapter.isCenterSelected()
                        && null != mAdapter.getChartData(mPosition)
                        && !mAdapter.getChartData(mPosition).isDraw())) {
                    // 不画日期与竖线
                } else {
                    drawDay(canvas);
                    if (mAdapter.shouldDrawXAxisLine(getPosition())) {
                        drawXAxisLine(canvas);
                    }
                }

                drawValue(canvas);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制数值
     * 
     * @param canvas
     */
    protected abstract void drawValue(Canvas canvas);

    public void setAdapter(AbstractChartAdapter adapter) {
        this.mAdapter = adapter;

        if (null != this.mAdapter) {
            if (this.mAdapter.isPreviewOnly()) {
                mXTextWidth = mAdapter.getItemWidth();
            }
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (null != mAdapter) {
            // Replaces whatever size the parent's measure spec allowed with the adapter's sizes,
            // truncated to int.
            setMeasuredDimension((int) mAdapter.getItemWidth(),
                    (int) mAdapter.getItemViewHeight());
        }
    }

}
