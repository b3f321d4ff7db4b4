/*
 * Base view for one column of a chart, with every size, label, color and value range read from a
 * ChartAdapter. onDraw draws the column label, and a vertical line when the item is selected, then
 * hands off to the subclass's drawForeground. Helpers turn data values into y coordinates from the
 * adapter's min, max and chart height, and draw bars with rounded ends limited to a vertical band.
 * Until setAdapter supplies a non-null adapter, onDraw draws nothing and onMeasure keeps the
 * default size.
 */
package com.garritro.babyhealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.ui.view.BaseView;

public abstract class AbstractChartItemView extends BaseView {

    private static final String TAG = "AbstractChartItemView";

    protected int position = 0;

    protected ChartAdapter adapter = null;

    /**
     * Paints come from the constructor and are used as given; drawItemLabel changes the text
     * paint's color before each label.
     */
    protected Paint gridPaint = null, accentPaint = null, fillPaint = null, outlinePaint = null;

    protected TextPaint textPaint = null;

    /**
     * Width the label text wraps to; it is separate from the measured view width, which comes from
     * the adapter.
     */
    protected float itemWidth = 0f;

    public AbstractChartItemView(Context context, Paint gridPaint, TextPaint textPaint, Paint accentPaint, Paint fillPaint, Paint outlinePaint) {
        super(context);
        this.gridPaint = gridPaint;
        this.textPaint = textPaint;
        this.accentPaint = accentPaint;
        this.fillPaint = fillPaint;
        this.outlinePaint = outlinePaint;
        // Default label width, replaced in setAdapter when the adapter opts in through
        // useCustomItemWidth.
        itemWidth = context.getResources().getDimension(R.dimen.chart_view_x_asix_item_width);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setAdapter(ChartAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null && this.adapter.useCustomItemWidth()) {
            this.itemWidth = this.adapter.getItemWidth();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adapter != null) {
            // The adapter's size replaces whatever the measure specs allowed; the int casts drop
            // fractions, so a width of 40.7 becomes 40.
            setMeasuredDimension((int) adapter.getItemWidth(), (int) adapter.getItemHeight());
        }
    }

    /**
     * Returns true for null or empty input, or when any element is at or below 1e-05, negatives
     * included; for {3, 0.000001, 5} the loop stops at the second element and returns true.
     */
    public static boolean containsNearZero(float[] floats) {
        if (floats == null || floats.length <= 0) {
            return true;
        }

        boolean nonNearZero = true;
        for (int i = 0; i < floats.length; i++) {
            if (!nonNearZero) {
                break;
            }

            nonNearZero = floats[i] > 1e-05;
        }
        return !nonNearZero;
    }

    protected void drawGridLines(Canvas canvas) {
        int count = adapter.getGridLineCount();
        // Lines sit at row centers: with top margin 10 and row height 20 they fall at y = 20, 40,
        // 60 and so on.
        float itemHeight = adapter.getRowHeight(), itemHeightHalf = itemHeight / 2, y;
        for (int index = 0; index < count; index++) {
            y = adapter.getTopMargin() + itemHeight * index + itemHeightHalf;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
    }

    protected void drawCenterLine(Canvas canvas) {
        // The line runs from the center of the first row down through the chart height, at the
        // horizontal middle of the column.
        float itemHeight = adapter.getRowHeight(), itemHeightHalf = itemHeight / 2, startY = adapter.getTopMargin() + itemHeightHalf + adapter.getChartHeight();
        float x = adapter.getItemWidth() / 2;
        canvas.drawLine(x, startY, x, adapter.getTopMargin() + itemHeightHalf, gridPaint);
    }

    protected void drawItemLabel(Canvas canvas) {
        if (adapter.isLabelHighlighted(position)) {
            textPaint.setColor(adapter.getHighlightedLabelColor());
        } else {
            textPaint.setColor(adapter.getLabelColor());
        }

        // The label wraps to itemWidth and is centered inside that width.
        StaticLayout itemLayout = new StaticLayout(adapter.getLabel(position), textPaint, (int) itemWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        // Centers the wrapped text in the column: a column width of 60 and an itemWidth of 40 give
        // x = 10.
        float x = (adapter.getItemWidth() - itemWidth) / 2;
        float y = adapter.getTopMargin() + adapter.getChartHeight() + adapter.getRowHeight() / 2, offset = (adapter.getLabelHeight() - itemLayout.getHeight()) / 2;
        // A layout taller than the label band gives a negative offset, which is ignored, so the
        // text starts at the band's top.
        if (offset > 0) {
            y += offset;
        }
        // Save and restore keep the translation from moving what drawForeground draws next.
        canvas.save();
        canvas.translate(x, y);
        itemLayout.draw(canvas);
        canvas.restore();
    }

    protected float getMaxYAxis() {
        // Unlike valueToY, this starts from the adapter's base y rather than its top margin.
        return adapter.getBaseY() + adapter.getRowHeight() / 2 + adapter.getChartHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {

            if (adapter != null) {

                // No label in simple mode; in multi-color mode it is hidden only when an item
                // exists and says its label is not visible.
                if (!adapter.isSimpleMode() && (!adapter.isMultiColorMode() || adapter.getItem(position) == null || adapter.getItem(position).isLabelVisible())) {
                    // Draw the item label.
                    drawItemLabel(canvas);

                    if (adapter.isSelected(getPosition())) {
                        // Draw the selected center line.
                        drawCenterLine(canvas);
                    }
                }

                drawForeground(canvas);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected abstract void drawForeground(Canvas canvas);

    /**
     * The top end is the upper half of an oval 2 * barTop tall. If that half reaches past
     * marginBottom, only the arc is drawn, cut off at marginBottom. Otherwise a rectangle fills
     * from the arc's midline down to bottom, capped at marginBottom.
     */
    protected void drawTopRoundedBar(Canvas canvas, int left, int top, int right, int bottom, int barTop, Paint paint, int marginBottom) {
        RectF arcRect = new RectF(left, top, right, top + 2 * barTop);
        int barBottom = top + barTop;
        if (barBottom > marginBottom) {
            RectF clipRect = new RectF(left, top, right, marginBottom);
            canvas.save();
            canvas.clipRect(clipRect);
            canvas.drawArc(arcRect, 0, -180, true, paint);
            canvas.restore();
        } else {
            canvas.drawArc(arcRect, 0, -180, true, paint);
            RectF rect = new RectF(left, barBottom, right, bottom > marginBottom ? marginBottom : bottom);
            canvas.drawRect(rect, paint);
        }
    }

    protected void drawClippedBar(Canvas canvas, int left, int top, int right, int bottom, int barTop, Paint paint, int clipTop, int clipBottom) {
        RectF clipRect = new RectF(left, clipTop, right, clipBottom);
        canvas.save();
        canvas.clipRect(clipRect);
        // Clamping the edges to the band keeps the rectangle inside the clip region.
        int barTop2 = top < clipTop ? clipTop : top;
        int barBottom = bottom > clipBottom ? clipBottom : bottom;
        RectF rect = new RectF(left, barTop2, right, barBottom);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    /**
     * barTop works as the end radius; which ends are rounded depends on where the bar meets the
     * clip band.
     */
    protected void drawRoundedBar(Canvas canvas, int left, int top, int right, int bottom, int barTop, Paint paint, int clipTop, int clipBottom) {
        RectF clipRect = new RectF(left, clipTop, right, clipBottom);
        canvas.save();
        canvas.clipRect(clipRect);
        if (top <= clipTop && bottom >= clipBottom) {
            RectF rect = new RectF(left, clipTop, right, clipBottom);
            canvas.drawRect(rect, paint);
        } else if (top <= clipTop) {
            RectF arcRect = new RectF(left, bottom - 2 * barTop, right, bottom);
            canvas.drawArc(arcRect, 0, 180, true, paint);
            RectF rect = new RectF(left, top, right, bottom - barTop + 1);
            canvas.drawRect(rect, paint);
        } else if (bottom >= clipBottom) {
            RectF arcRect = new RectF(left, top, right, top + 2 * barTop);
            canvas.drawArc(arcRect, 0, -180, true, paint);
            RectF rect = new RectF(left, top + barTop - 1, right, bottom > clipBottom ? clipBottom : bottom);
            canvas.drawRect(rect, paint);
        } else if (bottom - top < 2 * barTop) {
            canvas.drawCircle((left + right) / 2, (top + bottom) / 2, barTop, paint);
        } else {
            RectF arcRect = new RectF(left, bottom - 2 * barTop, right, bottom);
            canvas.drawArc(arcRect, 0, 180, true, paint);
            arcRect = new RectF(left, top, right, top + 2 * barTop);
            canvas.drawArc(arcRect, 0, -180, true, paint);
            RectF rect = new RectF(left, top + barTop - 1, right, bottom - barTop + 1);
            canvas.drawRect(rect, paint);
        }
        canvas.restore();

    }

    /**
     * Returns null here; subclasses can override it.
     */
    public float[] getSegmentsAt(float y) {
        return null;
    }

    /**
     * Linear mapping: with min 0, max 100 and chart height 200, the value 25 becomes 50. Equal min
     * and max make the float division give an infinite or NaN result.
     */
    public float valueToHeight(float value) {
        final float canvasRange = adapter.getChartHeight();

        // scale the desired value to the range defined above
        return (value - adapter.getMinValue()) * canvasRange / (adapter.getMaxValue() - adapter.getMinValue());
    }

    public float reverseValueToY(float value) {
        // Mirrors the value inside the range, so with min 0, max 100 and height 200 the value 25
        // maps to a height of 150. Simple mode offsets by a full row, other modes by half a row.
        return adapter.getTopMargin() + (adapter.isSimpleMode() ? adapter.getRowHeight() : adapter.getRowHeight() / 2) + valueToHeight(adapter.getMaxValue() - (value - adapter.getMinValue()));
    }

    public float valueToY(float value) {
        // Simple mode adds no row offset, other modes add half a row.
        return adapter.getTopMargin() + (adapter.isSimpleMode() ? 0 : adapter.getRowHeight() / 2) + valueToHeight(value);
    }

    public int getItemColor(ChartItemData item, int segmentIndex) {
        // Translucent white is the fallback for simple items that are not highlighted and for the
        // single-color mode.
        int color = 0, useColor = 0x33FFFFFF;
        try {
            if (adapter.isSimpleMode()) {
                useColor = item.isHighlighted() ? Color.WHITE : useColor;
            } else {
                if (adapter.isMultiColorMode()) {
                    int[] colors = item.getColors();
                    // A null color array or an index past its end falls back to the adapter's
                    // default color.
                    color = colors != null && segmentIndex < colors.length ? SkinManager2.getInstance().getColor(colors[segmentIndex]) : adapter.getDefaultColor();
                    useColor = Color.argb(adapter.getColorAlpha(position), Color.red(color), Color.green(color), Color.blue(color));
                }
            }
        } catch (Throwable e) {
            // On failure this returns whatever color was set before the error, or 0, which is
            // fully transparent, if none was set yet.
            useColor = color;
            e.printStackTrace();
        }
        return useColor;
    }
}
