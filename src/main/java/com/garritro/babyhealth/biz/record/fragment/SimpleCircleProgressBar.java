/*
 * Draws a ring-shaped progress indicator: a full background circle and, over it, a foreground arc
 * that starts at the top and grows clockwise with progress. The constructor reads colours and
 * sizes from the view's styled attributes, then builds two stroke paints of equal width and the
 * arc's bounding rect. setMax and setProgress turn progress/max into a sweep angle and request a
 * redraw, and onDraw only paints what those left.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;

public class SimpleCircleProgressBar extends View {
    /**
     * 整体画笔
     */
    private Paint backgroundPaint;

    /**
     * 进度画笔
     */
    private Paint foregroundPaint;

    /**
     * 背景画笔颜色
     */
    private int backgroundColor;

    /**
     * 前景画笔颜色
     */
    private int foregroundColor;

    /**
     * 半径
     */
    private int radius = 16;

    /**
     * 画笔宽
     */
    private int border = 3;

    private RectF rectF;

    /**
     * Angles are in degrees clockwise from three o'clock, so -90 starts the arc at twelve o'clock;
     * sweep is changed only by setProgress.
     */
    private float start = -90;

    private float sweep = 0;

    private int progress;

    private int max;

    public SimpleCircleProgressBar(Context context) {
        this(context, null);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, start, 360, false, backgroundPaint);
        if (sweep > 0 && sweep > start) {
            canvas.drawArc(rectF, start, sweep, false, foregroundPaint);
        }
    }

    /**
     * Only stores the max; the arc is recomputed on the next setProgress, so setMax must be called
     * first.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // At or above max the ring is full, which includes progress 0 with max 0; otherwise, e.g.,
        // 3 of 4 gives 0.75 * 360 = 270 degrees. With max 0 or less and progress below it, sweep
        // keeps its old value.
        if (progress >= max) {
            sweep = 360;
        } else if (max > 0) {
            sweep = (1.0f * progress / max) * 360;
        }
        postInvalidate();
    }

    public SimpleCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleCircleProgressBar);

        backgroundColor = typedArray.getColor(0, context.getResources().getColor(R.color.c4));
        foregroundColor = typedArray.getColor(2, context.getResources().getColor(R.color.c8));
        radius = typedArray.getDimensionPixelSize(3, radius);
        border = typedArray.getDimensionPixelSize(1, border);

        typedArray.recycle();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(border);

        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStrokeWidth(border);

        // The rect is inset by half the stroke, because strokes are centred on the path. With
        // radius 16 and border 3, integer division gives an inset of 1, so the rect runs from
        // (1,1) to (31,31).
        rectF = new RectF(border / 2, border / 2, radius * 2 - border / 2, radius * 2 - border / 2);
    }
}
