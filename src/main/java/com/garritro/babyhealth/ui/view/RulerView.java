/*
 * Draws a measuring scale, horizontal or vertical, with labelled steps from minValue to maxValue
 * in increments of scale. Each step spans fullStep pixels, split into ten ticks. onMeasure sizes
 * the view to the whole scale plus showWidth. onDraw paints the ticks and labels starting at the
 * pixel offset valueCursor. valueToPixel and pixelToValue convert between a value and its distance
 * from the start of the scale, reversed when isBigEndian is set.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;

public class RulerView extends BaseView {
	private final static String TAG = RulerView.class.getSimpleName();

	private static final int backgroundColor = Color.argb(255, 255, 255, 255);
	private static final int longTickColor = Color.argb(255, 138, 138, 138);
	private static final int midTickColor = Color.argb(255, 138, 138, 138);
	private static final int shortTickColor = Color.argb(255, 138, 138, 138);
	private static final int textColor = Color.argb(255, 0, 0, 0);

	private Context context = null;
	private int maxValue = 200;// 最大刻度
	private int minValue = 10;// 最小刻度
	private int scale = 1;// 标尺刻度
	private float valueCursor = 20.0f;// 当前刻度位置
	private float showWidth = 0.0f;// 视图宽度

	private Paint linePaint = null;
	private Paint textPaint = null;
	private boolean isHorizontal = true;
	private boolean isBigEndian = false;// 是否大端语义

	private float viewThickness = 105.0f;// 标尺高度
	private float tickSpacing = 7.0f;// 刻度间隔
	private float fullStep = 0;// 完整刻度
	private float longTickLength = 71.0f;// 长刻度长度
	private float midTickLength = 37.0f;// 中刻度长度
	private float shortTickLength = 24.0f;// 短刻度长度
	private float longTickWidth = 2.0f;// 长刻度宽度
	private float midTickWidth = 1.5f;// 中刻度宽度
	private float shortTickWidth = 1.0f;// 短刻度宽度
	private float textMargin = 10.0f;// 刻度与下方字距离
	private float textSize = 20.0f;// 刻度下方描述高度
	private String bodyPart = null;

	public RulerView(Context context) {
		this(context, null);
	}

	public RulerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RulerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, null, 0);
		init(context, attrs, defStyle);
	}

	public RulerView(Context context, AttributeSet attrs, int defStyle, String bodyPart) {
		super(context, null, 0);
		this.bodyPart = bodyPart;
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
		TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyle, 0);
		viewThickness = a.getDimension(R.styleable.RulerView_ruler_height, viewThickness);
		tickSpacing = a.getDimension(R.styleable.RulerView_ruler_item_gap, tickSpacing);
		longTickLength = a.getDimension(R.styleable.RulerView_ruler_item_long_height, longTickLength);
		midTickLength = a.getDimension(R.styleable.RulerView_ruler_item_mid_height, midTickLength);
		shortTickLength = a.getDimension(R.styleable.RulerView_ruler_item_short_height, shortTickLength);
		longTickWidth = a.getDimension(R.styleable.RulerView_ruler_item_long_width, longTickWidth);
		midTickWidth = a.getDimension(R.styleable.RulerView_ruler_item_mid_width, midTickWidth);
		shortTickWidth = a.getDimension(R.styleable.RulerView_ruler_item_short_width, shortTickWidth);
		textMargin = a.getDimension(R.styleable.RulerView_ruler_value_margin_top, textMargin);
		textSize = a.getDimension(R.styleable.RulerView_ruler_value_text_size, textSize);
		maxValue = a.getInt(R.styleable.RulerView_ruler_value_max, maxValue);
		minValue = a.getInt(R.styleable.RulerView_ruler_value_min, minValue);
		// Only the four-argument constructor sets bodyPart before init, so only it can replace the
		// XML range. For a pregnant profile the range becomes 50 to 180 for "head" and 30 to 180
		// for any other part.
		if (!TextUtils.isEmpty(bodyPart) && ProfileUtil.isPregnant(this.context)) {
			if ("head".equals(bodyPart)) {
				minValue = 50;
				maxValue = 180;
			} else {
				minValue = 30;
				maxValue = 180;
			}
		}
		scale = a.getInt(R.styleable.RulerView_ruler_single_value, scale);
		// valueCursor is read as a dimension because onDraw uses it as a pixel offset, not as a
		// value.
		valueCursor = a.getDimension(R.styleable.RulerView_ruler_value_cursor, valueCursor);
		a.recycle();

		fullStep = tickSpacing * 10f;

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
	}

	/**
	 * 数值转像素值
	 */
	public float valueToPixel(float value) {
		// Example: with minValue 10, scale 1 and fullStep 70, a value of 12.5 gives 175. With
		// isBigEndian and maxValue 200, 200 gives 0. A scale of 0 gives 0, and the result is not
		// clamped.
		return scale == 0 ? 0.0f : isBigEndian ? fullStep * (maxValue - value) / scale
				: fullStep * (value - minValue) / scale;
	}

	/**
	 * 像素值转 数值
	 */
	public float pixelToValue(float pixel) {
		// Inverse of valueToPixel, clamped to [minValue, maxValue]. With the numbers above, pixel
		// 175 gives 12.5, and a negative pixel gives minValue.
		float returnValue = isBigEndian ? maxValue - scale * pixel / fullStep
				: minValue + scale * pixel / fullStep;
		if (returnValue <= minValue) {
			returnValue = minValue;
		} else if (returnValue >= maxValue) {
			returnValue = maxValue;
		}
		return returnValue;
	}

	/**
	 * 设置 标尺是否为水平
	 */
	public void setIsHorizontal(boolean isHorizontal) {
		this.isHorizontal = isHorizontal;
	}

	/**
	 * 是否大端语义
	 */
	public void setIsBigEndian(boolean isBigEndian) {
		this.isBigEndian = isBigEndian;
	}

	/**
	 * Neither this setter nor setShowWidth invalidates or requests layout, so the new value
	 * applies only at the next measure or draw.
	 */
	public void setValueCursor(int valueCursor) {
		this.valueCursor = valueCursor;

	}

	public void setShowWidth(int showWidth) {
		this.showWidth = showWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent's constraints are ignored. The size is the full scale length by
		// viewThickness, swapped when the scale is vertical.
		int width = (int) getFullWidth();
		int height = (int) getFullHeight();
		LogUtil.i(TAG, "onMeasure width[" + width + "] height[" + height + "]");
		setMeasuredDimension(width, height);
	}

	private float getFullPx() {
		if (scale == 0) {
			return 0.0f;
		}
		// The step count uses integer division, so a remainder is dropped: minValue 10, maxValue
		// 25 and scale 2 give 7 steps.
		return showWidth + (maxValue - minValue) / scale * fullStep;
	}

	private float getFullWidth() {
		return this.isHorizontal ? getFullPx() : viewThickness;
	}

	private float getFullHeight() {
		return this.isHorizontal ? viewThickness : getFullPx();
	}

	private void drawTick(Canvas canvas, float x1, float y1, float x2, float y2, int color, float width) {
		linePaint.setStrokeWidth(width);
		linePaint.setColor(color);
		canvas.drawLine(x1, y1, x2, y2, linePaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(backgroundColor);

		if (scale == 0) {
			return;
		}

		if (!this.isHorizontal) {
			// This maps a drawing point (x, y) to (viewThickness − y, x). Ticks therefore grow
			// leftward from the right edge; with defaults, a 71 px tick spans x 105 to 34.
			canvas.translate(viewThickness, 0.0f);
			canvas.rotate(90);
		}

		int divNum = (maxValue - minValue) / scale;

		// 根据不同标尺尺寸分倍绘制标尺（标尺+描述）
		float tickX = valueCursor;
		// Each step draws 4 short ticks, 1 mid, 4 short and 1 long, so long ticks fall every
		// fullStep from valueCursor, under the labels.
		drawTick(canvas, tickX, 0.0f, tickX, longTickLength, longTickColor, longTickWidth);
		tickX += tickSpacing;
		for (int num = 0; num < divNum; num++) {
			for (int count = 0; count < 4; count++) {
				drawTick(canvas, tickX, 0.0f, tickX, shortTickLength, shortTickColor, shortTickWidth);
				tickX += tickSpacing;
			}
			drawTick(canvas, tickX, 0.0f, tickX, midTickLength, midTickColor, midTickWidth);
			tickX += tickSpacing;
			for (int count = 0; count < 4; count++) {
				drawTick(canvas, tickX, 0.0f, tickX, shortTickLength, shortTickColor, shortTickWidth);
				tickX += tickSpacing;
			}
			drawTick(canvas, tickX, 0.0f, tickX, longTickLength, longTickColor, longTickWidth);
			tickX += tickSpacing;
		}

		drawTick(canvas, 0.0f, 0.0f, getFullPx(), 0.0f, shortTickColor, 1.0f);

		float textX = valueCursor;
		for (int i = 0; i <= divNum; i++) {
			// The label baseline is 71 + 10 + 20 / 2 = 91 with defaults, inside the 105 px
			// thickness.
			if (isBigEndian) {
				canvas.drawText("" + (maxValue - i * scale), textX, longTickLength + textMargin + textSize / 2, textPaint);
			} else {
				canvas.drawText("" + (minValue + i * scale), textX, longTickLength + textMargin + textSize / 2, textPaint);
			}
			textX += fullStep;
		}
	}
}
