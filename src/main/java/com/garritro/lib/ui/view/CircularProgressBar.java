/*
 * Draws a ring-shaped progress indicator: a full background circle with a foreground arc that
 * starts at 12 o'clock and sweeps clockwise in proportion to progress over max. The constructor
 * sets up both stroke paints. onSizeChanged and setCircleWidth fit the shared arc rectangle inside
 * the view, and onDraw paints both arcs into it. The setters change the colours, stroke or
 * progress and then invalidate so the next onDraw reflects them, and setProgress also reports the
 * new state to the listener.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;

public class CircularProgressBar extends BaseView {

    private static final String TAG = CircularProgressBar.class.getSimpleName();

    public interface OnProgressChangeListener {

        /**
         * rate is the value of getRateOfProgress at the time of the call; for example max 100 with
         * progress 25 gives 0.25.
         */
        void onProgressChanged(int max, int progress, float rate);
    }

    /**
     * Maximum progress value, returned by getMax; setMax keeps it at 0 or above.
     */
    private int mDuration = 100;

    private int mProgress = 0;

    private Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mPrimayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF mRectF = new RectF();

    private OnProgressChangeListener mOnChangeListener;

    private int mBackgroundColor = Color.parseColor("#6FFFFFFF");

    private int mPrimaryColor = Color.parseColor("#FFFFFF");

    /**
     * 样式
     */
    private float mStrokeWidth = getResources().getDimension(R.dimen.circular_progressbar_bar_width);

    /**
     * Read only in the constructor, so setCircleWidth changes the background ring's stroke but not
     * this foreground arc's stroke.
     */
    private float mPrimaryWidth = getResources().getDimension(R.dimen.circular_progressbar_bar_primary_width);

    private float getRateOfProgress() {
        // A zero max would make the float division yield NaN or infinity, so it returns 0 and
        // draws an empty arc. For example, progress 30 of max 120 gives 0.25, which becomes a 90
        // degree sweep in onDraw.
        return mDuration == 0 ? 0f : (float) mProgress / mDuration;
    }

    public CircularProgressBar(Context context) {
        this(context, null, 0);
    }

    public int getMax() {
        return mDuration;
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        try {
            // The full 360 degree background ring is drawn first so the progress arc paints over
            // it; -90 degrees puts the arc's start at the top.
            canvas.drawArc(mRectF, 0, 360, false, mBgPaint);
            canvas.drawArc(mRectF, -90, getRateOfProgress() * 360, false, mPrimayPaint);
        } catch (Throwable e) {
            LogUtil.e(TAG, "onDraw e[" + e + "]");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the bounds; a 200 px view with a 10 px stroke gets a rectangle from 5 to 195.
        float halfBorder = mStrokeWidth / 2;
        mRectF.top = halfBorder;
        mRectF.bottom = getHeight() - halfBorder;
        mRectF.left = halfBorder;
        mRectF.right = getWidth() - halfBorder;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        mBgPaint.setColor(backgroundColor);
        invalidate();
    }

    /**
     * 圆环线宽
     *
     * @param circleWidth
     */
    public void setCircleWidth(float circleWidth) {
        mStrokeWidth = circleWidth;
        mBgPaint.setStrokeWidth(circleWidth);
        float halfBorder = circleWidth / 2;
        // Recomputed here as well because onSizeChanged does not run when only the stroke width
        // changes.
        mRectF.set(halfBorder, halfBorder, getWidth() - halfBorder, getHeight() - halfBorder);
        invalidate();
    }

    /**
     * 设置最大进度
     *
     * @param max
     */
    public void setMax(int max) {
        mDuration = max < 0 ? 0 : max;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    public void setPrimaryColor(int primaryColor) {
        this.mPrimaryColor = primaryColor;
        mPrimayPaint.setColor(primaryColor);
        invalidate();
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Values above max are capped; for example, with max 100 a call with 150 stores 100 and
        // reports rate 1.0.
        if (progress > mDuration) {
            progress = mDuration;
        }
        mProgress = progress;
        // The listener is called synchronously on every call, even if the value did not change,
        // before the redraw is requested.
        if (null != mOnChangeListener) {
            mOnChangeListener.onProgressChanged(mDuration, mProgress, getRateOfProgress());
        }
        invalidate();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        // Field initializers, including the stroke widths read from resources, have already run by
        // the time this body executes after super.
        super(context, attrs, defStyle);
        mBgPaint.setColor(mBackgroundColor);
        mBgPaint.setStrokeWidth(mStrokeWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);

        mPrimayPaint.setColor(mPrimaryColor);
        mPrimayPaint.setStrokeWidth(mPrimaryWidth);
        mPrimayPaint.setStyle(Paint.Style.STROKE);
    }
}
