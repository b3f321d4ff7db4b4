/*
 * Ring-shaped progress indicator: a full circle is drawn as the track and, over it, an arc
 * starting at the top whose sweep is progress divided by max of a full turn. Both are stroked
 * along progressRect, which onSizeChanged insets by half the track width. setProgress clamps the
 * value, notifies the listener with the new rate and redraws; the colour and width setters update
 * their Paint and redraw.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;

/**
 * CircularProgressBar
 */
public class CircularProgressBar extends BaseView {

    private static final String TAG = "CircularProgressBar";

    private int backgroundColor;
    private int primaryColor;
    private float circleWidth;
    private float primaryCircleWidth;
    /**
     * Progress is measured out of this maximum; a maximum of zero makes the drawn rate zero.
     */
    private int max = 100;
    private int progress = 0;
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF progressRect = new RectF();
    private OnProgressChangeListener progressChangeListener;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        backgroundColor = Color.parseColor("#6FFFFFFF");
        primaryColor = Color.parseColor("#FFFFFF");
        circleWidth = getResources().getDimension(R.dimen.circular_progressbar_bar_width);
        primaryCircleWidth = getResources().getDimension(R.dimen.circular_progressbar_bar_primary_width);

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(circleWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(primaryColor);
        progressPaint.setStrokeWidth(primaryCircleWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        // Negative maxima become 0, which getRateOfProgress treats as empty.
        if (max < 0) {
            max = 0;
        }
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Only values above max are clamped; for example, max 100 with progress 150 stores 100 and
        // reports a rate of 1.0.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
      if (progressChangeListener != null) {
        progressChangeListener.onProgressChanged(max, progress, getRateOfProgress());
      }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        progressPaint.setColor(primaryColor);
        invalidate();
    }

    public void setCircleWidth(float circleWidth) {
        this.circleWidth = circleWidth;
        backgroundPaint.setStrokeWidth(circleWidth);
        // The view size has not changed, so onSizeChanged is called directly to inset progressRect
        // again for the new width.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener progressChangeListener) {
      this.progressChangeListener = progressChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view; for example, width 10 on a 100 by 100 view gives a rect from 5 to 95.
        float offset = circleWidth / 2;
        float offset2 = circleWidth;
        progressRect.top = offset;
        progressRect.bottom = getHeight() - offset;
        progressRect.left = offset;
        progressRect.right = getWidth() - offset;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        try {
            canvas.drawArc(progressRect, 0, 360, false, backgroundPaint);
            // -90 degrees is twelve o'clock and the sweep runs clockwise; progress 25 of 100
            // sweeps 90 degrees and ends at three o'clock.
            canvas.drawArc(progressRect, -90, 360 * getRateOfProgress(), false,
                    progressPaint);
        } catch (Throwable e) {
            LogUtil.e(TAG,"onDraw e[" + e + "]");
        }

    }

    private float getRateOfProgress() {
        // This guards against dividing by zero, which in float arithmetic would give NaN or
        // infinity as the sweep.
        if (max == 0) {
            return 0f;
        }
        float res = progress / (float) max;
        return res;
    }

  public interface OnProgressChangeListener {
    void onProgressChanged(int maxProgress, int currentProgress, float rate);
  }
}
