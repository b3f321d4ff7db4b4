/*
 * Draws one item slot of a line chart, plus the dashed reference lines that pass through it.
 * setAdapter sizes the reference arrays and sets the line paint. setPosition then finds the
 * nearest usable reference points before, at and after this item. At draw time, drawRef joins
 * those points with dashed segments. Each view then draws the data of two neighbouring items, each
 * shifted by half an item width, and links every line to the nearest positive point on either
 * side. getReferenceInfoOffsetY reuses the cached reference points to interpolate reference
 * heights at any x inside the view.
 */
package com.garritro.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.text.TextUtils;

import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ScreenUtil;

/**
 * 折线项绘制View
 */
public class LinearChartItemView extends AbstractChartItemView {

    private final static String TAG = LinearChartItemView.class.getSimpleName();

    /**
     * One path object is reused for every reference segment and is reset before each one.
     */
    private Path mPath = null;

    /**
     * Radius of each data point circle; setAdapter takes it from the adapter's item spacing.
     */
    private float mRadius = 0;

    /**
     * X of the previous reference point, measured from this view's left edge; it is the centre of
     * that earlier item, so it is at most minus half an item width.
     */
    float mLastRefX = 0;

    /**
     * Y of the previous reference point for each reference index. It has getPaddingTop() entries
     * and stays null when that count is zero.
     */
    float[] mLastRefY = null;

    /**
     * True only when setPosition found an earlier item whose reference values refEnd rejects as
     * ended, i.e. refEnd returned false.
     */
    boolean mHasLastRef = false;

    /**
     * Index where the backward search stopped; it ends at -1 when no earlier reference point
     * exists.
     */
    int mLastRefPosition = 0;

    /**
     * Always the centre of this view, because this item's reference point sits in the middle of
     * its slot.
     */
    float mThisRefX = 0;

    float[] mThisRefY = null;

    boolean mHasNextRef = false;

    /**
     * Centre of the nearest later item that has a reference point: half an item width plus one
     * item width for each slot walked forward.
     */
    float mNextRefX = 0;

    float[] mNextRefY = null;

    boolean mHasThisRef = false;

    /**
     * Index where the forward search stopped; it equals the item count when no later reference
     * point exists.
     */
    int mNextRefPosition = 0;

    /**
     * Vertical gap of 3 dp between a point circle and the value text drawn above it.
     */
    float mValueCircleStringGap = 0;

    /**
     * 构造函数
     */
    public LinearChartItemView(Context context, Paint axisPaint, TextPaint valueTextPaint, Paint valuePaint, Paint regionPaint, Paint dashLinePaint) {
        super(context, axisPaint, valueTextPaint, valuePaint, regionPaint, dashLinePaint);
        mPath = new Path();

        // White is only an initial colour; each data line sets its own colour on this paint right
        // before drawing.
        mChartValuePaint.setColor(Color.WHITE);
        mChartValuePaint.setStyle(Paint.Style.FILL);
        mChartValuePaint.setStrokeWidth(2);

        mChartRegionPaint.setDither(true);
        mChartRegionPaint.setStyle(Paint.Style.STROKE);
        // The reference paint draws dashed strokes: the width comes from a dimension resource,
        // with 4 px dashes, 6 px gaps and a phase of 1.
        mChartRegionPaint.setStrokeWidth(getResources().getDimension(R.dimen.chart_view_ref_line_width));
        mChartRegionPaint.setPathEffect(new DashPathEffect(new float[]{4, 6}, 1));

        mValueCircleStringGap = ScreenUtil.dip2px(context, 3);
    }

    /**
     * 绘制参考线
     *
     * @param canvas 画布
     */
    private void drawRef(Canvas canvas) {
        // Centre of this item in view coordinates, where this item's own reference point is drawn.
        float offsetWidth = mAdapter.getItemWidth() / 2;
        // Segments are drawn only through an item that has its own reference point, so a gap item
        // shows no dashed line at all.
        if (mHasThisRef) {
            if (mHasLastRef) {
                for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                    // In preview mode only the first and last reference indices are drawn; the
                    // indices in between are skipped.
                    if (mAdapter.isPreview() && i != 0 && mAdapter.getPaddingTop() - 1 != i) {
                        continue;
                    }
                    mPath.reset();
                    mPath.moveTo(mLastRefX, mLastRefY[i]);
                    mPath.lineTo(offsetWidth, mThisRefY[i]);
                    mPath.close();
                    canvas.drawPath(mPath, mChartRegionPaint);
                }
            }
            if (mHasNextRef) {
                for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                    if (mAdapter.isPreview() && i != 0 && mAdapter.getPaddingTop() - 1 != i) {
                        continue;
                    }
                    mPath.reset();
                    mPath.moveTo(offsetWidth, mThisRefY[i]);
                    mPath.lineTo(mNextRefX, mNextRefY[i]);
                    mPath.close();
                    canvas.drawPath(mPath, mChartRegionPaint);
                }
            }
        }
    }

    @Override
    public void applySkin(boolean callerCalled) {
        super.applySkin(callerCalled);

        // The adapter can still be null before setAdapter, so the skin's reference colour is
        // reapplied only when one is set.
        if (null != mAdapter) {
            mChartRegionPaint.setColor(mAdapter.getReferenceColor());
        }
    }

    @Override
    protected void drawValue(Canvas canvas) {
        float offsetWidth = mAdapter.getItemWidth() / 2;

        // Reference lines are drawn first so that data lines and circles paint over them.
        drawRef(canvas);

        // When animated, this item is drawn on the left half (offset minus half a width) and the
        // next item on the right half. Otherwise the previous item takes the left half and this
        // item the right half. With a width of 100, a point at 0.5 of its slot lands at x 0 when
        // animated and at x 100 when not. In both cases only mPosition's item gets value strings.
        if (mAdapter.isAnimated()) {
            drawValue(canvas, -offsetWidth, mPosition, true);

            if (mPosition < mAdapter.getItemCount() - 1) {
                drawValue(canvas, offsetWidth, mPosition + 1, false);
            }
        } else {
            if (mPosition > 0) {
                drawValue(canvas, -offsetWidth, mPosition - 1, false);
            }
            drawValue(canvas, offsetWidth, mPosition, true);
        }
    }

    @Override
    public float[] getReferenceInfoOffsetY(float offsetX) {
        // Without an adapter, or with drawing disabled, the base class decides the result.
        if (null == mAdapter || !mAdapter.isDrawingEnabled()) {
            return super.getReferenceInfoOffsetY(offsetX);
        }
        float[] yOffset = new float[mAdapter.getPaddingTop()];
        float itemHalfWidth = mAdapter.getItemWidth() / 2;

        float[] startRefY = null;
        float[] endRefY = null;

        float startRefX = 0;
        float endRefX = 0;
        boolean hasStartRef = false;
        boolean hasEndRef = false;

        // Left of the centre, the result interpolates from the previous reference point to this
        // item's point, or to the next one when this item has none. Right of the centre, it
        // interpolates from this item's point (or the previous one) to the next.
        if (offsetX < itemHalfWidth) {
            startRefY = mLastRefY;
            startRefX = mLastRefX;
            hasStartRef = mHasLastRef;
            endRefY = mHasThisRef ? mThisRefY : (mHasNextRef ? mNextRefY : null);
            endRefX = mHasThisRef ? mThisRefX : (mHasNextRef ? mNextRefX : 0);
            hasEndRef = mHasThisRef ? mHasThisRef : (mHasNextRef ? mHasNextRef : false);
        } else {
            startRefY = mHasThisRef ? mThisRefY : mLastRefY;
            startRefX = mHasThisRef ? mThisRefX : mLastRefX;
            hasStartRef = mHasThisRef ? mHasThisRef : mHasLastRef;
            endRefY = mNextRefY;
            endRefX = mNextRefX;
            hasEndRef = mHasNextRef;
        }
        if (hasStartRef && hasEndRef) {
            for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                // Linear interpolation per reference index. With start x -50 and y 200, end x 50
                // and y 100, an offsetX of 20 gives 200 + (-100) * 70 / 100 = 130.
                yOffset[i] = startRefY[i] + (endRefY[i] - startRefY[i]) * (offsetX - startRefX) / (endRefX - startRefX);
            }
        } else if (hasStartRef) {
            // With only one side available, the stored field array itself is returned rather than
            // a copy.
            yOffset = startRefY;
        } else if (hasEndRef) {
            yOffset = endRefY;
        } else {
            // Null means no reference point is known on either side of this view.
            yOffset = null;
        }
        return yOffset;
    }

    @Override
    public void setAdapter(AbstractChartAdapter adapter) {
        super.setAdapter(adapter);
        if (null != mAdapter) {
            // The adapter's item spacing doubles as the circle radius for data points.
            mRadius = mAdapter.getItemSpacing();

            // Arrays are allocated only for a positive count. setPosition returns early otherwise,
            // so the arrays are never indexed while null.
            if (mAdapter.getPaddingTop() > 0) {
                mLastRefY = new float[mAdapter.getPaddingTop()];
                mThisRefY = new float[mAdapter.getPaddingTop()];
                mNextRefY = new float[mAdapter.getPaddingTop()];
            }

            mChartRegionPaint.setColor(mAdapter.getReferenceColor());
        }
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);

        // On this early return the reference flags and coordinates keep whatever values they
        // already had.
        if (mAdapter == null || mAdapter.getPaddingTop() <= 0) {
            return;
        }

        float offsetWidth = mAdapter.getItemWidth() / 2;
        // All three flags are cleared first, so stale results from an earlier position cannot leak
        // into this one.
        mHasLastRef = false;
        mHasNextRef = false;
        mHasThisRef = false;
        mLastRefX = offsetWidth;

        mThisRefX = offsetWidth;
        mNextRefX = offsetWidth;

        mLastRefPosition = mPosition - 1;
        while (mLastRefPosition >= 0) {
            // X moves back one item width for every slot visited, including skipped null or ended
            // items, so it ends at the centre of the item found. Example: position 5, width 100,
            // item 4 null and item 3 usable gives 50 - 200 = -150.
            mLastRefX -= mAdapter.getItemWidth();

            ChartData lastChartData = mAdapter.getChartData(mLastRefPosition);
            if (lastChartData == null) {
                mLastRefPosition--;
                continue;
            }

            float[] lastData = lastChartData.getReferenceValue();

            // If refEnd returns true for this item, its reference is treated as ended and the
            // search keeps moving left.
            mHasLastRef = !refEnd(lastData);
            if (mHasLastRef) {
                for (int i = 0; i < lastData.length; i++) {
                    mLastRefY[i] = getOffsetY(lastData[i]);
                }
                break;
            } else {
                mLastRefPosition--;
            }
        }

        // Null data at the view's own position is treated as a gap with no reference point.
        // Every reference array must be no longer than getPaddingTop().
        ChartData thisChartData = mAdapter.getChartData(mPosition);
        float[] thisData = null == thisChartData ? null : thisChartData.getReferenceValue();

        mHasThisRef = null != thisChartData && !refEnd(thisData);

        if (mHasThisRef) {
            for (int i = 0; i < thisData.length; i++) {
                mThisRefY[i] = getOffsetY(thisData[i]);
            }
        }

        // The forward search mirrors the backward one, adding one item width per slot visited.
        mNextRefPosition = mPosition + 1;

        int itemCount = mAdapter.getItemCount();
        while (mNextRefPosition <= itemCount - 1) {

            mNextRefX += mAdapter.getItemWidth();

            if (mAdapter.getChartData(mNextRefPosition) == null) {
                mNextRefPosition++;
                continue;
            }

            float[] nextData = mAdapter.getChartData(mNextRefPosition).getReferenceValue();

            mHasNextRef = !refEnd(nextData);

            if (mHasNextRef) {
                for (int i = 0; i < nextData.length; i++) {
                    mNextRefY[i] = getOffsetY(nextData[i]);
                }
                break;
            } else {
                mNextRefPosition++;
            }
        }
    }

    /**
     * 读取数据点信息并进行数据绘制
     *
     * @param canvas      画布
     * @param offsetX     绘制数据的x轴偏移量
     * @param showString  是否显示数字
     * @param chartPosion 绘制哪个数据
     */
    private void drawValue(Canvas canvas, float offsetX, int chartPosion, boolean showString) {
        // A null item draws nothing itself. Lines still bridge it because neighbouring items
        // search past null entries.
        ChartData data = mAdapter.getChartData(chartPosion);
        if (data == null) {
            return;
        }

        int itemCount = mAdapter.getItemCount();

        int lineCount = data.getLineCount();
        // Each data line is handled separately, and lines the adapter marks as not visible are
        // skipped.
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            if (!mAdapter.isItemVisible(lineIndex)) {
                continue;
            }

            float leftDataX = 0f;
            float leftDataY = 0f;

            boolean hasLeftPoint = false;
            // Search leftward for the nearest drawn item that has a point with a value above zero.
            // Values of zero or below count as no point.
            if (chartPosion > 0) {
                //查找左侧最近的点
                for (int i = chartPosion - 1; i >= 0; i--) {
                    ChartData leftData = mAdapter.getChartData(i);

                    if (leftData == null) {
                        continue;
                    }

                    if (leftData.getPointCount(lineIndex) > 0 && leftData.isDraw(lineIndex)) {
                        int pointCount = leftData.getPointCount(lineIndex);
                        if (pointCount > 0) {
                            for (int pointIndex = pointCount - 1; pointIndex >= 0; pointIndex--) {
                                ChartData.ChartDataPointInfo info = leftData.getPointInfo(lineIndex, pointIndex);
                                if (info == null) {
                                    continue;
                                }
                                if (info.getData() > 0) {
                                    // X is measured relative to this drawing offset. Example:
                                    // chartPosion 5, i 3, percent 0.5, width 100, offsetX 50 gives
                                    // 50 + 100 * (-1.5) = -100.
                                    leftDataX = offsetX + mAdapter.getItemWidth() * (i - chartPosion + info.getXAxisPercent());
                                    leftDataY = getOffsetY(info.getData());
                                    hasLeftPoint = true;
                                    break;
                                }
                            }
                        }

                        // A drawn item whose points are all zero or below does not end the search;
                        // the loop continues further left.
                        if (hasLeftPoint) {
                            break;
                        }
                    }
                }
            }

            float thisDataX = 0f;
            float thisDataY = 0f;

            float preDataX = 0f;
            float preDataY = 0f;

            boolean findPreDataPoint = false;
            // thisData takes the first positive point of this item and preData the last one. These
            // are the ends joined to the left and right neighbours.
            if (data.isDraw(lineIndex)) {
                int pointCount = data.getPointCount(lineIndex);
                if (pointCount > 0) {
                    for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                        ChartData.ChartDataPointInfo info = data.getPointInfo(lineIndex, pointIndex);
                        if (info == null) {
                            continue;
                        }
                        if (info.getData() > 0) {
                            thisDataX = offsetX + mAdapter.getItemWidth() * info.getXAxisPercent();
                            thisDataY = getOffsetY(info.getData());
                            findPreDataPoint = true;

                            if (pointCount - 1 == pointIndex) {
                                preDataX = offsetX + mAdapter.getItemWidth() * info.getXAxisPercent();
                                preDataY = getOffsetY(info.getData());
                                break;
                            }

                            break;
                        }
                    }

                    // The backward scan always leaves preData at the last positive point, whatever
                    // the first scan stored.
                    for (int pointIndex = pointCount - 1; pointIndex >= 0; pointIndex--) {
                        ChartData.ChartDataPointInfo info = data.getPointInfo(lineIndex, pointIndex);
                        if (info == null) {
                            continue;
                        }
                        if (info.getData() > 0) {
                            preDataX = offsetX + mAdapter.getItemWidth() * info.getXAxisPercent();
                            preDataY = getOffsetY(info.getData());
                            break;
                        }
                    }
                }
            }

            float nextDataX = 0f;
            float nextDataY = 0f;
            boolean hasNextDataPoint = false;
            // Search rightward for the first positive point of the nearest drawn item, mirroring
            // the left search.
            if (chartPosion < itemCount - 1) {
                //查找右侧最近的点
                for (int i = chartPosion + 1; i < itemCount; i++) {
                    ChartData nextData = mAdapter.getChartData(i);
                    if (nextData == null) {
                        continue;
                    }

                    if (nextData.getPointCount(lineIndex) > 0 && nextData.isDraw(lineIndex)) {
                        int pointCount = nextData.getPointCount(lineIndex);
                        if (pointCount > 0) {
                            for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                                ChartData.ChartDataPointInfo info = nextData.getPointInfo(lineIndex, pointIndex);
                                if (info == null) {
                                    continue;
                                }
                                if (info.getData() > 0) {
                                    // Example: chartPosion 2, i 4, percent 0.25, width 100,
                                    // offsetX -50 gives -50 + 100 * 2.25 = 175.
                                    nextDataX = offsetX + mAdapter.getItemWidth() * (i - chartPosion + info.getXAxisPercent());
                                    nextDataY = getOffsetY(info.getData());
                                    hasNextDataPoint = true;
                                    break;
                                }
                            }
                        }

                        if (hasNextDataPoint) {
                            break;
                        }
                    }
                }
            }

            // The line colour is resolved through the skin resources, so it follows the active
            // skin.
            int color = SkinCompatResources.getInstance().getColor(data.getLines().get(lineIndex).getColorId());

            // When this item has a positive point, its first point links to the left neighbour and
            // its last point links to the right neighbour.
            if (findPreDataPoint) {
                if (hasLeftPoint) {
                    mChartValuePaint.setColor(color);
                    canvas.drawLine(leftDataX, leftDataY, thisDataX, thisDataY, mChartValuePaint);
                }

                if (hasNextDataPoint) {
                    mChartValuePaint.setColor(color);
                    canvas.drawLine(preDataX, preDataY, nextDataX, nextDataY, mChartValuePaint);
                }

                if (data.isDraw(lineIndex)) {
                    mChartValuePaint.setColor(color);
                    float startX = 0;
                    float startY = 0;
                    boolean drawLine = false;
                    int pointCount = data.getPointCount(lineIndex);
                    if (pointCount > 0) {
                        // Consecutive positive points inside the item are joined in order, with a
                        // circle at each one.
                        for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                            ChartData.ChartDataPointInfo info = data.getPointInfo(lineIndex, pointIndex);
                            if (info == null) {
                                continue;
                            }
                            if (info.getData() > 0) {
                                float currX = offsetX + mAdapter.getItemWidth() * info.getXAxisPercent();
                                float currY = getOffsetY(info.getData());

                                if (drawLine) {
                                    canvas.drawLine(startX, startY, currX, currY, mChartValuePaint);
                                }

                                canvas.drawCircle(currX, currY, mRadius, mChartValuePaint);

                                // Value strings appear only when both the point asks for one and
                                // this call is for the view's own item.
                                if (info.isShowValueString() && showString) {
                                    String value = info.getValueString();
                                    if (!TextUtils.isEmpty(value)) {
                                        boolean needShiftLeftString = false;
                                        boolean needShiftRightString = false;
                                        //因为合并显示的数值大体积可能超过绘制边界，这里需要增加偏移
                                        if ((currX - mValueTextPaint.measureText(value) / 2 + mAdapter.getItemWidth() * chartPosion) < 0
                                                && 1 == lineCount) {
                                            // The text's left edge is converted to chart-wide x by
                                            // adding chartPosion item widths, assuming half the
                                            // measured width lies on each side of currX. Shifting
                                            // applies only when the item has a single line.
                                            needShiftLeftString = true;
                                        } else if ((mAdapter.getItemWidth() * (mAdapter.getItemCount() - chartPosion) - (currX + mValueTextPaint.measureText(value) / 2)) < 0
                                                && 1 == lineCount) {
                                            // Here the text's right edge passes the chart's total
                                            // width, counted from this item as (itemCount -
                                            // chartPosion) widths.
                                            needShiftRightString = true;
                                        }

                                        // Example: width 100, chartPosion 0, currX 10 and text
                                        // width 60 give a left edge of -20, so the text moves
                                        // right by 20 to x 30.
                                        float leftStringShift = 0f;
                                        float rightStringShift = 0f;
                                        if (needShiftLeftString) {
                                            leftStringShift = -(currX - mValueTextPaint.measureText(value) / 2 + mAdapter.getItemWidth() * chartPosion);
                                        }
                                        if (needShiftRightString) {
                                            rightStringShift = (mAdapter.getItemWidth() * (mAdapter.getItemCount() - chartPosion)) - (currX + mValueTextPaint.measureText(value) / 2);
                                        }
                                        float textX = currX + leftStringShift + rightStringShift;
                                        // The baseline sits half a text size plus the gap above
                                        // the point, so the text clears the circle.
                                        float textY = currY - (mValueTextPaint.getTextSize() / 2) - mValueCircleStringGap;

                                        mValueTextPaint.setColor(mAdapter.getValueTextColor());
                                        canvas.drawText(value, textX, textY, mValueTextPaint);
                                    }
                                }

                                startX = currX;
                                startY = currY;
                                drawLine = true;

                            }
                        }
                    }
                }
            } else if (hasLeftPoint && hasNextDataPoint) {
                // With no positive point in this item, the left and right neighbours are joined
                // directly across it.
                mChartValuePaint.setColor(color);
                canvas.drawLine(leftDataX, leftDataY, nextDataX, nextDataY, mChartValuePaint);
            }
        }
    }
}
