/*
 * Draws four triangles that meet at the view's centre, each filled with its own colour, and keeps
 * the height at 44/150 of the measured width. The four colours come from the JamaicaView styled
 * attributes, with the field values as defaults. onDraw reuses one Paint and one Path, resetting
 * the path before each triangle.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;

/**
 * 牙买加国旗样式
 */
public class JamaicaView extends View {

    private static final String TAG = JamaicaView.class.getSimpleName();

    private Paint mPaint = null;

    private Path mPath = null;

    private int mLeftColor = Color.argb(0xff, 0xd6, 0xf4, 0xea);

    /**
     * 0 is fully transparent in ARGB, so the top triangle shows nothing unless the attribute sets
     * a colour.
     */
    private int mTopColor = 0;

    private int mRightColor = Color.argb(0xff, 0xd6, 0xf4, 0xea);

    private int mBottomColor = Color.argb(0xff, 0x55, 0xce, 0xac);

    public JamaicaView(Context context) {
        this(context, null);
    }

    public JamaicaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JamaicaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.JamaicaView, defStyleAttr, 0);

        mLeftColor = a.getColor(R.styleable.JamaicaView_jamaica_left_color, mLeftColor);
        mTopColor = a.getColor(R.styleable.JamaicaView_jamaica_top_color, mTopColor);
        mRightColor = a.getColor(R.styleable.JamaicaView_jamaica_right_color, mRightColor);
        mBottomColor = a.getColor(R.styleable.JamaicaView_jamaica_bottom_color, mBottomColor);
        // The TypedArray must be recycled once the colours are read; nothing reads from it
        // afterwards.
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measureWidth = getWidth();
        int measureHeight = getHeight();
        LogUtil.i(TAG, "onDraw width[" + measureWidth + "] height[" + measureHeight + "]");
        // Skips drawing while the view has no area, for example before layout.
        if (measureWidth > 0 && measureHeight > 0) {
            int centerWidth = measureWidth / 2;
            int centerHeight = measureHeight / 2;
            // Left triangle: top-left corner, centre, bottom-left corner. The other three use the
            // same centre point with their own edge, so together they cover the whole rectangle.
            mPaint.setColor(mLeftColor);
            mPath.reset();
            mPath.moveTo(0, 0);
            mPath.lineTo(centerWidth, centerHeight);
            mPath.lineTo(0, measureHeight);
            mPath.close();
            canvas.drawPath(mPath, mPaint);

            // Top triangle: top-left corner, centre, top-right corner.
            mPaint.setColor(mTopColor);
            mPath.reset();
            mPath.moveTo(0, 0);
            mPath.lineTo(centerWidth, centerHeight);
            mPath.lineTo(measureWidth, 0);
            mPath.close();
            canvas.drawPath(mPath, mPaint);

            // Right triangle: top-right corner, centre, bottom-right corner.
            mPaint.setColor(mRightColor);
            mPath.reset();
            mPath.moveTo(measureWidth, 0);
            mPath.lineTo(centerWidth, centerHeight);
            mPath.lineTo(measureWidth, measureHeight);
            mPath.close();
            canvas.drawPath(mPath, mPaint);

            // Bottom triangle: bottom-left corner, centre, bottom-right corner.
            mPaint.setColor(mBottomColor);
            mPath.reset();
            mPath.moveTo(0, measureHeight);
            mPath.lineTo(centerWidth, centerHeight);
            mPath.lineTo(measureWidth, measureHeight);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        // The height comes only from the width and ignores the height spec. Example: a width of
        // 300 gives 300 * 44 / 150 = 88, using integer division.
        int measureHeight = measureWidth * 44 / 150;
        LogUtil.i(TAG, "onMeasure width[" + measureWidth + "] height[" + measureHeight + "] getMeasuredWidth[" + getMeasuredWidth() + "]");
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
