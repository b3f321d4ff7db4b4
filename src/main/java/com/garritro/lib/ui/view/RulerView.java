package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;

/**
 * A ruler drawn on this view, horizontal by default.
 * Call {@link #setIsBigEndian(boolean)} to make the values decrease along the ruler.
 */
public class RulerView extends BaseView {
    private static final String TAG = RulerView.class.getSimpleName();
    private String mTag;
    // ruler background color.
    private static final int BACKGROUND_COLOR = Color.argb(255, 255, 255, 255);

    // ruler long scale color.
    private static final int ITEM_LONG_COLOR = Color.argb(255, 138, 138, 138);

    //  ruler middle scale color.
    private static final int ITEM_MID_COLOR = Color.argb(255, 138, 138, 138);

    // ruler small scale color.
    private static final int ITEM_SHORT_COLOR = Color.argb(255, 138, 138, 138);

    // text color.
    private static final int VALUE_COLOR = Color.argb(255, 0, 0, 0);

    private Context mContext = null;

    /**
     * Value range and step. The range splits into (mMaxValue - mMinValue) / mSingleValue slots,
     * each ending in a labelled long scale. A step of 0 stops drawing and gives a ruler length of
     * 0.
     */
    private int mMaxValue = 200;
    private int mMinValue = 10;
    private int mSingleValue = 1;
    // the display position of first scale.
    private float mCursor = 20f;
    /**
     * Extra length added to the measured ruler. getOffset and getValue do not use it, so it
     * never shifts the value mapping.
     */
    private float mShowWidth = 0f;
    private Paint mLinePaint = null;
    private Paint mTextPaint = null;

    private boolean mIsHorizontal = true;
    private boolean mIsBigEndian = false;

    private float mHeight = 105f;
    private float mItemGap = 7f;
    /**
     * Length of one slot in pixels, set in init to ten item gaps.
     */
    private float mSingleLength = 0f;

    private float mItemLongHeight = 71f;
    private float mItemMiddleHeight = 37f;
    private float mItemShortHeight = 24f;
    private float mItemLongWidth = 2f;
    private float mItemMiddleWidth = 1.5f;
    private float mItemShortWidth = 1f;

    // the distance to between text and scales.
    private float mValueMarginTop = 10f;
    private float mValueTextSize = 20f;

    public RulerView(Context context) {
        this(context, null, 0);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr, String tag) {
        super(context, null, 0);
        // mTag is set before init because init reads it to choose the value range.
        mTag = tag;
        init(context, attrs, defStyleAttr);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, null, 0);
        // init reads mTag, so it must be set, here to null, before init runs.
        mTag = null;
        init(context, attrs, defStyleAttr);
    }

    /**
     * Draw a line on this view.
     *
     * @param canvas      handler.
     * @param startX      the x coordinate  of the first point.
     * @param startY      the y coordinate of the first point.
     * @param stopX       the x coordinate of the second point.
     * @param stopY       the y coordinate of the second point.
     * @param color       color of the line
     * @param strokeWidth width of the line
     */
    private void drawLine(Canvas canvas, float startX, float startY, float stopX,
                          float stopY, int color, float strokeWidth) {
        mLinePaint.setStrokeWidth(strokeWidth);
        mLinePaint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
    }

    /**
     * Get the height of the full ruler.
     *
     * @return return the height of the full ruler.
     */
    private float getFullHeight() {
        return mIsHorizontal ? mHeight : getFullPx();
    }

    /**
     * Get the length of the full ruler.
     *
     * @return return the length of the ruler.
     */
    private float getFullPx() {
        // A zero step would divide by zero below.
        if (mSingleValue == 0) {
            return 0f;
        }

        // Integer division drops any remainder of the range. For example, a range of 190 with step
        // 4 gives 47 slots. With the defaults this is 190 slots × 70 = 13300, plus mShowWidth.
        return mShowWidth + (mMaxValue - mMinValue) / mSingleValue * mSingleLength;
    }

    /**
     * Get the width of the full ruler.
     *
     * @return return the width of the full ruler.
     */
    private float getFullWidth() {
        return mIsHorizontal ? getFullPx() : mHeight;
    }

    /**
     * @param context  which owns this view.
     * @param attrs    xml attributes.
     * @param defStyle style of this view.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyle, 0);

        mHeight = a.getDimension(R.styleable.RulerView_ruler_height, mHeight);

        mItemGap = a.getDimension(R.styleable.RulerView_ruler_item_gap, mItemGap);
        mItemLongHeight = a.getDimension(R.styleable.RulerView_ruler_item_long_height, mItemLongHeight);
        mItemMiddleHeight = a.getDimension(R.styleable.RulerView_ruler_item_mid_height, mItemMiddleHeight);
        mItemShortHeight = a.getDimension(R.styleable.RulerView_ruler_item_short_height, mItemShortHeight);

        mItemLongWidth = a.getDimension(R.styleable.RulerView_ruler_item_long_width, mItemLongWidth);
        mItemMiddleWidth = a.getDimension(R.styleable.RulerView_ruler_item_mid_width, mItemMiddleWidth);
        mItemShortWidth = a.getDimension(R.styleable.RulerView_ruler_item_short_width, mItemShortWidth);

        mValueMarginTop = a.getDimension(R.styleable.RulerView_ruler_value_margin_top, mValueMarginTop);
        mValueTextSize = a.getDimension(R.styleable.RulerView_ruler_value_text_size, mValueTextSize);

        mMaxValue = a.getInt(R.styleable.RulerView_ruler_value_max, mMaxValue);
        mMinValue = a.getInt(R.styleable.RulerView_ruler_value_min, mMinValue);
        // Runs after the XML max and min are read. For a tagged view that passes this profile
        // check, these fixed ranges replace the XML values.
        if (!TextUtils.isEmpty(mTag) && ProfileUtil.isPregnant(mContext)) {
            if ("head".equals(mTag)) {
                mMinValue = 50;
                mMaxValue = 180;
            } else {
                mMinValue = 30;
                mMaxValue = 180;
            }
        }
        mSingleValue = a.getInt(R.styleable.RulerView_ruler_single_value, mSingleValue);
        mCursor = a.getDimension(R.styleable.RulerView_ruler_value_cursor, mCursor);

        a.recycle();

        // One slot is ten gaps, matching the ten scales onDraw draws per slot.
        mSingleLength = 10f * mItemGap;

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(VALUE_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mValueTextSize);
    }

    /**
     * Convert value to the distance from original position.
     *
     * @param value mapping.
     * @return x coordinate.
     */
    public float getOffset(float value) {
        // Linear map from a value to its distance from the first scale, with mCursor not included.
        // With the defaults, value 20 gives (20 - 10) × 70 / 1 = 700, which is 70 per unit.
        // Returns 0 when the step is 0.
        return mSingleValue == 0 ? 0f : !mIsBigEndian ?
                (value - (float) mMinValue) * mSingleLength / mSingleValue
                : (mMaxValue - value) * mSingleLength / mSingleValue;
    }

    /**
     * Get the corresponding  ruler value of the given position.
     *
     * @param posX the position.
     * @return the value.
     */
    public float getValue(float posX) {
        // Inverse of getOffset. The result is clamped to [mMinValue, mMaxValue], so positions past
        // either end return that end's value.
        float result = !mIsBigEndian ?
                mMinValue + mSingleValue * (posX) / mSingleLength
                : mMaxValue - mSingleValue * (posX) / mSingleLength;
        if (result <= mMinValue) {
            result = mMinValue;
        } else if (result >= mMaxValue) {
            result = mMaxValue;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);

        // The background is painted even when the step is 0.
        if (mSingleValue == 0) {
            return;
        }

        if (!mIsHorizontal) {
            // Translate by the ruler height, then rotate 90 degrees. The scale axis then runs
            // downward, and the scales grow leftward from the right edge.
            canvas.translate(mHeight, 0);
            canvas.rotate(90);
        }

        int slotCount = (mMaxValue - mMinValue)/ mSingleValue;
        // Starts with a long scale at mCursor. Each slot then draws four short, one middle, four
        // short and one long scale, advancing mItemGap after each, which is mSingleLength per
        // slot.
        float startX = mCursor;
        drawLine(canvas, startX, 0f, startX, mItemLongHeight, ITEM_LONG_COLOR, mItemLongWidth);
        startX += mItemGap;
        for (int i = 0; i < slotCount; i++) {
            for (int j = 0; j < 4; j++) {
                drawLine(canvas, startX, 0f, startX, mItemShortHeight, ITEM_SHORT_COLOR, mItemShortWidth);
                startX += mItemGap;
            }
            drawLine(canvas, startX, 0f, startX, mItemMiddleHeight, ITEM_MID_COLOR, mItemMiddleWidth);
            startX += mItemGap;
            for (int j = 0; j < 4; j++) {
                drawLine(canvas, startX, 0f, startX, mItemShortHeight, ITEM_SHORT_COLOR, mItemShortWidth);
                startX += mItemGap;
            }
            drawLine(canvas, startX, 0f, startX, mItemLongHeight, ITEM_LONG_COLOR, mItemLongWidth);
            startX += mItemGap;
        }
        drawLine(canvas, 0f, 0f, getFullPx(), 0f, ITEM_SHORT_COLOR, 1f);

        startX = mCursor;
        // One label per long scale, slotCount + 1 in all. Each is centred on its scale by the
        // paint's CENTER alignment and sits below the long scales. Big-endian labels count down
        // from mMaxValue.
        for (int i = 0; i <= slotCount; i++) {
            if (mIsBigEndian) {
                canvas.drawText("" + (mMaxValue - mSingleValue * i), startX, mItemLongHeight + mValueMarginTop + mValueTextSize / 2f, mTextPaint);
            } else {
                canvas.drawText("" + (mMinValue + mSingleValue * i), startX, mItemLongHeight + mValueMarginTop + mValueTextSize / 2f, mTextPaint);
            }
            startX += mSingleLength;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and reports the ruler's own size, truncated to whole pixels.
        int width = (int) getFullWidth();
        int height = (int) getFullHeight();
        LogUtil.i(TAG, "onMeasure width[" + width + "] height[" + height + "]");
        setMeasuredDimension(width, height);
    }

    /**
     * @param isBigEndian whether the values decrease along the ruler.
     */
    public void setIsBigEndian(boolean isBigEndian) {
        // Only stores the flag. The change shows at the next measure and draw.
        this.mIsBigEndian = isBigEndian;
    }

    /**
     * @param isHorizontal whether the ruler is laid out horizontally.
     */
    public void setIsHorizontal(boolean isHorizontal) {
        this.mIsHorizontal = isHorizontal;
    }

    public void setShowWidth(int showWidth) {
        // Only lengthens the measured ruler. The value mapping ignores it.
        this.mShowWidth = showWidth;
    }

    public void setValueCursor(int cursor) {
        this.mCursor = cursor;
    }
}
