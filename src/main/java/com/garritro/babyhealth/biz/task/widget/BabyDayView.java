/*
 * Draws one calendar cell: the day's title as text, with an optional ring behind it. The ring is a
 * grey arc that grows to a full circle, overlaid by a colored arc whose length is set by the day's
 * progress. animateProgress turns ring drawing on and drives both sweeps through a 300 ms
 * ValueAnimator, invalidating on each tick. onDraw paints the arcs before the text so the text
 * stays on top.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nineoldandroids.animation.ValueAnimator;

import java.math.BigDecimal;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
class BabyDayView extends TextView {
    private DayViewData data;
    // Shared by both paints and by the arc inset in onDraw.
    private int strokeWidth = 4;
    private int progress = 0;
    private float startAngle = 0f;
    private float sweepAngle;
    private Paint bgPaint;
    private Paint progressPaint;
    private RectF arcRect;
    private boolean animating;
    private ValueAnimator animator;

    public BabyDayView(Context context) {
        super(context);
        bgPaint = new Paint();
        bgPaint.setColor(context.getResources().getColor(R.color.c3));
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setColor(context.getResources().getColor(R.color.c8));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);

        // With progress still 0 this is -90 degrees, so both arcs start at twelve o'clock.
        startAngle = (float) (progress * 3.6 - 90);
    }

    public DayViewData getData() {
        return data;
    }

    public void setData(DayViewData data) {
        this.data = data;
        updateText(data.getTitle());
        setTextSize(14);
    }

    // progress is a fraction of a full turn. A running animation is cancelled first, so each cell
    // keeps one animator.
    public void animateProgress(final float progress) {
        animating = true;
        final float targetAngle = progress * 360;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // At each tick the grey arc sweeps the animated value and the colored arc sweeps that
        // share of targetAngle. For progress 0.5, targetAngle is 180: halfway through, value 180
        // gives 0.5 * 180 = 90 degrees, and the end gives 360 and 180.
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                BabyDayView.this.progress = value.intValue();
                BigDecimal bd = new BigDecimal(BabyDayView.this.progress / 360f);
                // Rounds the fraction to two decimals, half up, before scaling.
                float f = bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                sweepAngle = f * targetAngle;
                BabyDayView.this.invalidate();
            }
        });
        animator.start();
    }

    // A text color of 0 is treated as unset and leaves the current color.
    public void updateText(CharSequence text) {
        if (data.getTextColor() != 0) {
            setTextColor(data.getTextColor());
        }
        if (data != null) {
            setText(data.getTitle());
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        } else {
            setText(text);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Cells never animated draw only their text.
        if (animating) {
            arcRect = new RectF(strokeWidth + 4 - 2, strokeWidth + 4 - 4, getWidth() - 4, getWidth() - 4);
            canvas.drawArc(arcRect, startAngle, progress, false, bgPaint);
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint);
        }
        super.onDraw(canvas);
    }
}
