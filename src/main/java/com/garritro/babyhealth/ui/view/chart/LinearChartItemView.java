/*
 * Draws one slot of a line chart: dashed reference lines for the adapter's value bands, and solid
 * per-series lines with dots and labels. setAdapter sizes three caches, and setPosition fills them
 * with the nearest usable items before, at and after this slot. Their x positions are stored in
 * this view's own coordinates, where the slot centre sits at half an item width. drawForeground
 * uses those caches for the reference lines, and for the series it walks the adapter again to find
 * neighbouring points. getSegmentsAt reads the same caches to interpolate reference values at a
 * touch x, so setPosition must run before either is used.
 */
package com.garritro.babyhealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.util.ScreenUtil;

/**
 * 线性图形项View
 */
public class LinearChartItemView extends AbstractChartItemView {
    private static final String TAG = "LinearChartItemView";

    /**
     * Reused for every reference line segment; it is reset before each draw so earlier segments
     * are not drawn again.
     */
    private Path path = null;

    private float pointRadius = 0;

    /**
     * X positions of the previous, current and next usable items relative to this view, filled by
     * setPosition; e.g. item width 40 puts currX at 20 and an item two slots back at -60.
     */
    float prevX = 0, currX, nextX;

    /**
     * Y coordinates, after reverseValueToY, of each reference value for those three items, sized
     * by setAdapter to the adapter's value count.
     */
    float[] prevValues = null, currValues, nextValues;

	/**
	 * Whether a usable item was found for each slot; when false, the matching array holds stale
	 * data and is not read.
	 */
	boolean hasPrev = false, hasNext, hasCurr;

	int prevIndex = 0, nextIndex;

    /**
     * Gap in pixels between a point and its label, 3dp.
     */
    float labelPadding = 0;
        
    public LinearChartItemView(Context context, Paint gridPaint, TextPaint outlinePaint, Paint accentPaint,
			Paint backgroundPaint, Paint foregroundPaint) {
		super(context, gridPaint, outlinePaint, accentPaint, backgroundPaint,
				foregroundPaint);
		
	    path = new Path();
	    
	    // White fill with a 2px stroke is only a default; drawItem sets the series colour before
	    // each line or dot.
	    this.accentPaint.setColor(Color.WHITE);
	    this.accentPaint.setStyle(Paint.Style.FILL);
	    this.accentPaint.setStrokeWidth(2);
	    
	    // fillPaint draws the reference lines as 4px dashes with 6px gaps; its colour comes from
	    // the adapter in setAdapter and applySkin.
	    this.fillPaint.setDither(true);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth(getResources().getDimension(R.dimen.chart_view_ref_line_width));
        this.fillPaint.setPathEffect(new DashPathEffect(new float[]{4,6}, 1));
        
        labelPadding = ScreenUtil.dip2px(context, 3);	
	}
    
    @Override
    public void applySkin(boolean isApply) {
		super.applySkin(isApply);
    	
		// The adapter may not be set yet when a skin is applied; setAdapter sets the colour later
		// in that case.
		if (null != adapter)
			fillPaint.setColor(adapter.getRefLineColor());
    }
    
    @Override
    public void setAdapter(ChartAdapter adapter) {
    	super.setAdapter(adapter);
    	
    	if (null == this.adapter)
    		return;
		
		this.pointRadius = this.adapter.getPointRadius();
		
    	// With no values the arrays are not allocated; setPosition returns early on a zero count,
    	// so it never writes them.
    	if (this.adapter.getValueCount() > 0) {
    		this.prevValues = new float[this.adapter.getValueCount()];
    		this.currValues = new float[this.adapter.getValueCount()];
    		this.nextValues = new float[this.adapter.getValueCount()];
    	}
		
		fillPaint.setColor(this.adapter.getRefLineColor());
	}
    
    @Override
    public void setPosition(int position) {
    	super.setPosition(position);
    	
    	if (null == this.adapter || adapter.getValueCount() <= 0)
    		return;

		// All x values are relative to this view's left edge, with the item centre at half an item
		// width.
		float interval = adapter.getItemWidth() / 2;
		
		// Flags are cleared so results from an earlier position never carry into this one.
		hasPrev = false;
		hasNext = false;
		hasCurr = false;
		
		prevX = interval;
		currX = interval;
		nextX = interval;
		
		// Walks back one item at a time, moving prevX left by a full width per step, until an item
		// that containsNearZero does not flag. Null items are skipped but still advance x, so gaps
		// keep their spacing.
		prevIndex = this.position - 1;
		while (prevIndex >= 0) {
			prevX -= adapter.getItemWidth();
			ChartItemData prevItem = this.adapter.getItem(prevIndex);
			if (null != prevItem) {
				float[] prevValue = prevItem.getValues();
				hasPrev = !containsNearZero(prevValue);
				if (hasPrev) {
					for (int i = 0; i < prevValue.length; ++i)
						prevValues[i] = reverseValueToY(prevValue[i]);
					break;
				}
			}
			--prevIndex;
		}
		
		// The current item is cached at the centre; if it is flagged, hasCurr stays false and
		// getSegmentsAt spans from previous to next instead.
		float[] value = this.adapter.getItem(this.position).getValues();
		hasCurr = !containsNearZero(value);
		if (hasCurr) {
			for (int i = 0; i < value.length; ++i)
				currValues[i] = reverseValueToY(value[i]);
		}
		
		// Mirror of the backward walk, stopping at the last item.
		nextIndex = this.position + 1;
		final int count = this.adapter.getCount();
		while (nextIndex <= count - 1) {
			nextX += adapter.getItemWidth();
			if (null != adapter.getItem(nextIndex)) {
				float[] nextValue = this.adapter.getItem(nextIndex).getValues();
				hasNext = !containsNearZero(nextValue);
				if (hasNext) {
					for (int i = 0; i < nextValue.length; ++i)
						nextValues[i] = reverseValueToY(nextValue[i]);
					break;
				}
			}
			++nextIndex;
		}
	}
	
	@Override
	protected void drawForeground(Canvas canvas) {		
        // Half a width on each side: the series are drawn for two items per view, one in each half
        // slot.
        float chartWidth = this.adapter.getItemWidth();
        float leftInterval = chartWidth / 2;
        float rightInterval = chartWidth / 2;
    	
        this.drawConnectingLines(canvas);
        
        // Left aligned: this item's points sit on the left half and the next item fills the right
        // half. Otherwise the previous item fills the left half and this one the right. Only the
        // item at this position draws labels, so each label appears once across neighbouring
        // views.
        if (this.adapter.isLeftAligned()) {
        	this.drawItem(canvas, -leftInterval, this.position, true);
        		if (this.position < this.adapter.getCount() - 1)
        		this.drawItem(canvas, rightInterval, this.position + 1, false);
        } else {
        	if (this.position > 0)
        		this.drawItem(canvas, -leftInterval, this.position - 1, false);
        	this.drawItem(canvas, rightInterval, this.position, true);
        }
	}
	
	@Override
	public float[] getSegmentsAt(float x) {
		// Without interpolation the base class decides the segments.
		if (null == this.adapter || !this.adapter.isInterpolationEnabled())
			return super.getSegmentsAt(x);
		
		float[] segments = new float[this.adapter.getValueCount()];
		
		float interval = this.adapter.getItemWidth() / 2;
		
		float[] startValues = null, endValues = null;
		float startX = 0, endX = 0;
		boolean hasStart = false, hasEnd = false;
		
		// Left of centre the value lies between the previous item and this one, or the next when
		// this one is missing; right of centre it lies between this one, or the previous, and the
		// next. E.g. prevX -60 with y 100, currX 20 with y 60, and x 0 give 100 + (60-100)*60/80 =
		// 70.
		if (x < interval) {
			// left
			startValues = prevValues;
			startX = prevX;
			hasStart = hasPrev;
			
			if (hasCurr) {
				endValues = currValues;
				endX = currX;
				hasEnd = hasCurr;
			} else if (hasNext) {
				endValues = nextValues;
				endX = nextX;
				hasEnd = hasNext;
			}
		} else {
			// right
			if (hasCurr) {
				startValues = currValues;
				startX = currX;
				hasStart = hasCurr;
			} else {
				startValues = prevValues;
				startX = prevX;
				hasStart = hasPrev;
			}
			
			endValues = nextValues;
			endX = nextX;
			hasEnd = hasNext;
		}
		
		// With only one side found, its values are returned unchanged, and with neither, null. The
		// returned array may be one of the cached arrays itself rather than a new one.
		if (hasStart && hasEnd) {
			for (int i = 0; i < this.adapter.getValueCount(); ++i) {
				segments[i] = startValues[i] + (endValues[i] - startValues[i]) * (x - startX) / (endX - startX);
			}
		} else if (hasStart) {
			segments = startValues;
		} else if (hasEnd) {
			segments = endValues;
		} else {
			segments = null;
		}
		
		return segments;
	}
	
	/**
	 * Dashed segments run from the previous item to this item's centre and from the centre to the
	 * next item. There is one per reference value, or only the first and last when the adapter
	 * asks for boundary lines only. Nothing is drawn when this item is missing, even if both
	 * neighbours exist.
	 */
	private void drawConnectingLines(Canvas canvas) {
		float interval = this.adapter.getItemWidth() / 2;
		
		if (hasCurr) {
			if (hasPrev) {
				for (int i = 0; i < this.adapter.getValueCount(); ++i) {
					if (!adapter.isBoundaryRefLinesOnly() || 0 == i || adapter.getValueCount() - 1 == i) {
						path.reset();
				        path.moveTo(prevX, prevValues[i]);
				        path.lineTo(interval, currValues[i]);
				        path.close();
				        canvas.drawPath(path, this.fillPaint);
					}
				}
			}
			
			if (hasNext) {
				for (int i = 0; i < this.adapter.getValueCount(); ++i) {
					if (!adapter.isBoundaryRefLinesOnly() || 0 == i || adapter.getValueCount() - 1 == i) {
						path.reset();
				        path.moveTo(interval, currValues[i]);
				        path.lineTo(nextX, nextValues[i]);
				        path.close();
				        canvas.drawPath(path, this.fillPaint);
					}
				}
			}
		}
	}
	
	/**
	 * offsetX shifts the item's point x ratios into this view, and position is the adapter index
	 * being drawn, which can differ from this.position. For each visible series it links the
	 * item's first and last positive points to the nearest positive points in earlier and later
	 * items. It then joins the item's own points and marks each with a dot.
	 */
	private void drawItem(Canvas canvas, float offsetX, int position, boolean drawTags) {
		ChartItemData item = this.adapter.getItem(position);
		if (null == item)
			return;

        float chartWidth = this.adapter.getItemWidth();
        float lineY = 0;
        float endY = 0;
        float nextY = 0;
        float backY = 0;

        float lineX = 0;
        float endX = 0;
        float nextX = 0;
        float backX = 0;

        int count = this.adapter.getCount();

        int numSeries = item.getSeriesCount();
        for (int i = 0; i < numSeries; ++i) {
    		boolean seriesVisible = this.adapter.isSeriesVisible(i);
    		if (!seriesVisible)
    			continue;
    				
        	boolean nextVisible = false, backVisible = false;
        	
            // 获取前面存在的第一个非0值
        	if (position > 0) {
        		backVisible = false;
            	for (int j = position - 1; j >= 0; --j) {
            		ChartItemData data = this.adapter.getItem(j);
            		if (null == data)
            			continue;
            		
	            	if (data.getPointCount(i) > 0 && data.hasPoints(i)) {
						int bounds = data.getPointCount(i);
						if (bounds > 0) {
							for (int k = bounds - 1; k >= 0; --k) {
								ChartItemData.ChartPoint point = data.getPoint(i, k);
								if (point == null || !(point.getValue() > 0))
									continue;

								backX = offsetX + chartWidth * (j - position + point.getXRatio());
								backY = reverseValueToY(point.getValue());
								backVisible = true;
								break;
							}
						}
						
	            		if (backVisible)
	            			break;
	            	}
	            }
        	}
        	
        	// 获取后面存在的第一个非0值
        	if (position < count - 1) {
        		nextVisible = false;
            	for (int j = position + 1; j < count; ++j) {
            		ChartItemData data = this.adapter.getItem(j);
            		if (null == data)
            			continue;
            		
	            	if (data.getPointCount(i) > 0 && data.hasPoints(i)) {
						int bounds = data.getPointCount(i);
						if (bounds > 0) {
							for (int k = 0; k < bounds; ++k) {
								ChartItemData.ChartPoint point = data.getPoint(i, k);
								if (point == null || !(point.getValue() > 0))
									continue;

								nextX = offsetX + chartWidth * (j - position + point.getXRatio());
								nextY = reverseValueToY(point.getValue());
								nextVisible = true;
								break;
							}
						}
						
	            		if (nextVisible)
	            			break;
	            	}
	            }
        	}
        	
        	// Points that are null or not positive count as absent; visible stays false when the
        	// item has none of its own.
        	boolean visible = false;
        	
        	// 画出实际点每条线
        	if (item.hasPoints(i)) {
				int pointCount = item.getPointCount(i);
				if (pointCount > 0) {
                	for (int j = 0; j < pointCount; ++j) {
                		ChartItemData.ChartPoint point0 = item.getPoint(i, j);
                		if (point0 == null || !(point0.getValue() > 0))
                			continue;

                        visible = true;
                        lineX = offsetX + chartWidth * point0.getXRatio();
                        lineY = reverseValueToY(point0.getValue());

                        if (pointCount - 1 == j) {
                            endX = offsetX + chartWidth * point0.getXRatio();
                            endY = reverseValueToY(point0.getValue());
                        }

                        break;
                    }

                    // The last positive point is where the line to the next item starts.
                    for (int j = pointCount - 1; j >= 0; --j) {
                		ChartItemData.ChartPoint point0 = item.getPoint(i, j);
                		if (point0 == null || !(point0.getValue() > 0))
                			continue;

                        endX = offsetX + chartWidth * point0.getXRatio();
                        endY = reverseValueToY(point0.getValue());
                        break;
                    }
                } else {
					visible = false;
				}
			}

        	int color = SkinManager2.getInstance().getColor(item.getSeriesList().get(i).getColorId());
            
	    	// 针对切换两边的特殊处理
	        if (!visible) {
	            if (backVisible && nextVisible) {
					accentPaint.setColor(color);
	                canvas.drawLine(backX, backY, nextX, nextY, accentPaint);
	            }
	            continue;
	        }
	        
            if (backVisible) {
	    		accentPaint.setColor(color);
	            canvas.drawLine(backX, backY, lineX, lineY, accentPaint);
            }
            
            if (nextVisible) {
	    		accentPaint.setColor(color);
	            canvas.drawLine(endX, endY, nextX, nextY, accentPaint);
            }
            
            
			if (item.hasPoints(i)) {
				accentPaint.setColor(color);
				int pointCount = item.getPointCount(i);
				if (pointCount > 0) {
					// backX and backY now track the previous drawn point within this item, and
					// reset skips the line for the first one.
					backX = 0;
					backY = 0;
					boolean reset = true;

					for (int j = 0; j < pointCount; ++j) {
						ChartItemData.ChartPoint point0 = item.getPoint(i, j);
						if (point0 == null || !(point0.getValue() > 0))
							continue;

						lineX = offsetX + chartWidth * point0.getXRatio();
						lineY = reverseValueToY(point0.getValue());

						// 实际点间连线
						if (!reset)
							canvas.drawLine(backX, backY, lineX, lineY, accentPaint);
						else
							reset = false;

						// 画数据点
						canvas.drawCircle(lineX, lineY, pointRadius, accentPaint);

						if (point0.isLabelVisible() && drawTags) {
							String midLabel = point0.getLabel();
							if (!TextUtils.isEmpty(midLabel)) {
								// With a single series the label is kept inside the whole chart,
								// since chartWidth*position turns lineX into a chart-wide x. E.g.
								// width 40, position 0, lineX 5 and text width 30 give -10, so the
								// label moves right by 10. Otherwise the room left to the chart's
								// right end is checked, and a negative value moves the label left.
								float posX = lineX - outlinePaint.measureText(midLabel) / 2 + chartWidth * position;
								float offset = 0;
								if (posX < 0 && 1 == numSeries) {
									offset = -posX;
								} else {
									// 标签超出右边界时的偏移
									posX = chartWidth * (this.adapter.getCount() - position) - (outlinePaint.measureText(midLabel) / 2 + lineX);
									if (posX < 0 && 1 == numSeries)
										offset = posX;
								}

								posX = lineX + offset;
								// The label sits above the dot by half the text size plus the
								// padding.
								float posY = lineY - outlinePaint.getTextSize() / 2 - labelPadding;
								
								outlinePaint.setColor(this.adapter.getLabelColor());
								canvas.drawText(midLabel, posX, posY, outlinePaint);
							}
						}

						backX = lineX;
						backY = lineY;
					}
				}
            }
    	}
	}
}
