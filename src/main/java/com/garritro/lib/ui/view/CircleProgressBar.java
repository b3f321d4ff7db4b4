/*
 * Draws a round countdown or percentage indicator: a filled circle, an optional border ring, a
 * progress arc and text, with paints and arc rectangles built once from XML attributes in
 * initAttrs. setProgress turns a progress value into the arc's sweep, while setContent and
 * setCountDownTime change the text. start drives a countdown on a WeakHandler, posting ticks that
 * each add 2 to the progress and subtract delayTime / 50 from the remaining time, then calls the
 * finish listener once progress reaches 100. A lifted touch calls this class's own click listener.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.WeakHandler;

public class CircleProgressBar extends BaseView {
    private static final String TAG = CircleProgressBar.class.getSimpleName();
    private String mContent = "跳过";
    private int mMaxProgress = 100;//默认100
    private int mCircleWidth = 3; //绘制的圆的线宽
    private int mTextSize = 40; //文字大小
    /**
     * Diameter of the filled circle, and also the far corner of the arc's bounding rectangle.
     */
    private int mBackgroundWidth = 100;//背景宽度
    private int mCircleColor = 0xFFFF0000; //进度条颜色
    private int mTextColor = 0xFFF0FFFF; //字体颜色
    private int mCurrentProgress = 0;//当前进度
    /**
     * Set once in initAttrs from the XML progress, in canvas degrees measured clockwise from 3
     * o'clock: progress 0 gives -90, the top, and 25 gives 0.
     */
    private float mStartAngel = 0;//开始角度

    private int mBackgroundColor = 0xFFCFCFCF;
    /**
     * Zero, the default when the attribute is absent, means onDraw skips the border ring.
     */
    private int mBorderCircleColor;
    private Paint mProgressPaint;
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private Paint mBgPaint;
    private RectF mRectF;
    private RectF mBorderRectF;
    private Rect mTextRect;
    private boolean mArcInsideCircle = true;

    /**
     * Set by start and cleared only by reset or stop, so it blocks a second start until one of
     * those runs, including after a countdown finishes.
     */
    private boolean mIsStart = false;

    private WeakHandler mTimeHandler;
    private boolean showCountdown = true;

    /**
     * Baseline y of the countdown number, fixed at 40dp from the top of the view.
     */
    private int mContentY;

    public boolean getIsStart() {
        return mIsStart;
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        // Being clickable makes the inherited touch handling claim ACTION_DOWN, so the following
        // ACTION_UP reaches onTouchEvent.
        setClickable(true);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar
                , defStyleAttr, 0);
        // Only attributes actually present are visited, so fields keep their initializers for any
        // absent attribute.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.CircleProgressBar_maxProress) {
                mMaxProgress = typedArray.getInt(attr, 100);
            } else if (attr == R.styleable.CircleProgressBar_circleColor) {
                mCircleColor = typedArray.getColor(attr, getResources().getColor(R.color.c8));
            } else if (attr == R.styleable.CircleProgressBar_textColor) {
                mTextColor = typedArray.getColor(attr, getResources().getColor(R.color.c2));
            } else if (attr == R.styleable.CircleProgressBar_circleWidth) {
                mCircleWidth = typedArray.getDimensionPixelSize(attr, 3);
            } else if (attr == R.styleable.CircleProgressBar_backgroundWidth) {
                mBackgroundWidth = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.CircleProgressBar_currentProgress) {
                mCurrentProgress = typedArray.getInt(attr, 0);
            } else if (attr == R.styleable.CircleProgressBar_backgroundColor) {
                mBackgroundColor = typedArray.getColor(attr, getResources().getColor(R.color.c2B));
            } else if (attr == R.styleable.CircleProgressBar_textSize) {
                mTextSize = typedArray.getDimensionPixelSize(attr, 40);
            } else if (attr == R.styleable.CircleProgressBar_arcInsideCircle) {
                mArcInsideCircle = typedArray.getBoolean(attr, true);
            }
        }
        mBorderCircleColor = typedArray.getColor(R.styleable.CircleProgressBar_borderBackgroundColor, 0);
        typedArray.recycle();

        mContentY = ScreenUtil.dip2px(getContext(), 40);

        mBgPaint = new Paint();
        mBgPaint.setColor(mBackgroundColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mBackgroundWidth/2);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(mCircleColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mCircleWidth);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(mBorderCircleColor);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStrokeWidth(mCircleWidth);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Measured from the initial text; setContent remeasures when the text changes, so text is
        // centered by this width.
        mTextRect = new Rect();
        mTextPaint.getTextBounds(mContent, 0, mContent.length(), mTextRect);

        // The stroke is centered on the rectangle's edge, so outside mode grows the rectangle by
        // half a stroke: with stroke 3 and background 100, inside gives 3..100 and outside gives
        // 2..101. Both rectangles are placed from the view's top-left corner.
        int diff = mArcInsideCircle ? 0 : mCircleWidth / 2;
        mRectF = new RectF(mCircleWidth - diff, mCircleWidth - diff, mBackgroundWidth + diff, mBackgroundWidth + diff);
        mStartAngel = (float) ((mCurrentProgress * 3.6) - 90);

        mBorderRectF = new RectF(mCircleWidth - diff, mCircleWidth - diff, mBackgroundWidth + diff, mBackgroundWidth + diff);
        // Created here and again by start if stop has cleared it.
        mTimeHandler = new WeakHandler(context.getApplicationContext(), null);
    }

    /**
     * Remaining countdown time in milliseconds, shown in whole seconds under the text.
     */
    private double mTimeContent;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filled circle centered in the view with radius half of mBackgroundWidth.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, mBackgroundWidth / 2, mBgPaint);
        if (mBorderCircleColor != 0x0) {
            canvas.drawArc(mBorderRectF, -90, 360, false, mBackgroundPaint);
        }
        // The arc sweeps clockwise from mStartAngel by the angle setProgress computed.
        canvas.drawArc(mRectF, mStartAngel, mSwipeAngel, false, mProgressPaint);
        if (mDrawContent) {
            if (showCountdown) {
                canvas.drawText(mContent, (getWidth() / 2) - (mTextRect.width() / 2), getMeasuredHeight() / 2, mTextPaint);
                // Rounded to whole seconds and clamped to at least 1: 3000 ms shows 3, 1400 shows
                // 1, and 400 rounds to 0 but shows 1, so 0 is never drawn.
                long countDownContent = Math.round(mTimeContent / 1000);
                countDownContent = Math.max(countDownContent, 1L);
                // Offset left by the stroke width only, not by the number's measured width.
                canvas.drawText(String.valueOf(countDownContent), (getWidth() / 2)-mCircleWidth, mContentY, mTextPaint);
            } else {
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                float fontTotalHeight = fontMetrics.bottom - fontMetrics.top - fontMetrics.descent;
                //((fontTotalHeight / 2) - fontMetrics.bottom) 基线，基线等于中间线+fontTotalHeight/2
                canvas.drawText(mContent, (getWidth() / 2) - (mTextRect.width() / 2), (fontTotalHeight + getMeasuredHeight()) / 2, mTextPaint);
            }
        }
    }

    /**
     * No invalidate here; the change shows on the next redraw.
     */
    public void setDrawContent(boolean drawContent) {
        mDrawContent = drawContent;
    }

    private boolean mDrawContent = true;

    /**
     * 当前绘制好的进度
     */
    private float mSwipeAngel = 0f;

    /**
     * Input is clamped to 0..mMaxProgress, then scaled: max 100 and progress 50 give 180
     * degrees; max 200 and progress 200 give 360. The division is float, so max 0 throws
     * nothing.
     */
    public void setProgress(int progress) {
        if (progress > mMaxProgress)
            progress = mMaxProgress;
        if (progress < 0)
            progress = 0;
        mSwipeAngel = (progress * 360f) / mMaxProgress;
        invalidate();
    }

    public void setContent(String content) {
        mContent = content;
        mTextPaint.getTextBounds(mContent, 0, mContent.length(), mTextRect);
        invalidate();
    }

    /**
     * Time in milliseconds; drawn only while showCountdown and content drawing are both on.
     */
    public void setCountDownTime(long time) {
        mTimeContent = time;
        invalidate();
    }

    /**
     * No-op while a countdown runs or when showCountdown is false. interval is delayTime / 50, and
     * 50 ticks of +2 reach 100: 5000 ms gives 100 ms ticks, finishing with mTimeContent at 0.
     * Integer division drops any remainder, so 5010 ms leaves 10 ms, and delays under 50 give
     * interval 0 and ticks posted with no delay.
     */
    public void start(final long delayTime) {
        if (!mIsStart && showCountdown) {
            mIsStart = true;
            // Progress restarts at 0, but the arc keeps its previous sweep until the first tick
            // calls setProgress.
            mCurrentProgress = 0;
            mTimeContent = delayTime;
            final long interval = delayTime / 50;
            LogUtil.d(TAG, "start delayTime["+interval+"]");
            if (mTimeHandler == null) {
                mTimeHandler = new WeakHandler(getContext().getApplicationContext(), null);
            }
            try {
                if (mTimeHandler != null) {
                    mTimeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() != null) {
                                mTimeContent -= interval;
                                mCurrentProgress += 2;
                                LogUtil.d(TAG, "run mTimeContent[" + mTimeContent + "] mCurrentProgress[" + mCurrentProgress + "]");
                                setProgress(mCurrentProgress);
                                // At 100 no further tick is posted and the listener fires once.
                                if (mCurrentProgress >= 100) {
                                    mTimeHandler.removeCallbacks(this);
                                    if (mFinishListener != null) {
                                        mFinishListener.onFinish();
                                    }
                                } else {
                                    mTimeHandler.postDelayed(this, interval);
                                }
                            }
                        }
                    }, interval);
                }
            } catch (Throwable e) {
                // If posting fails, state is cleared, the arc is redrawn empty and the finish
                // listener is still called.
                e.printStackTrace();
                reset();
                setProgress(mCurrentProgress);
                if (mFinishListener != null) {
                    mFinishListener.onFinish();
                }
            }
        }
    }

    /**
     * Clears state and drops ticks already posted.
     */
    public void reset() {
        // Does not touch mSwipeAngel, so the arc keeps its last sweep until setProgress is called
        // again.
        mIsStart = false;
        mCurrentProgress = 0;
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Drops the handler; a later start creates a new one.
     */
    public void stop() {
        reset();
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP is consumed here and never reaches the superclass, so a View.OnClickListener
        // set through the inherited setter is not run by taps; only this class's listener is.
        // Other actions go to the inherited handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 是否显示倒计时
     * @param showCountdown
     */
    public void setShowCountdown(boolean showCountdown) {
        // When false, start does nothing and onDraw centers mContent vertically instead of drawing
        // the countdown number.
        this.showCountdown = showCountdown;
    }

    public OnFinishListener mFinishListener;

    public void setOnFinishListener(OnFinishListener finishListener) {
        mFinishListener = finishListener;
    }

    public OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setContentProgress(int progress) {
        // Shows the value with a percent sign and sets the arc: 50 gives the text 50% and, with
        // max 100, a half circle.
        setContent(progress + "%");
        setProgress(progress);
    }
}
