/*
 * Fills its rectangle with four triangles that meet at the centre, one per edge, each in its own
 * colour. The colours come from styled attributes, with built-in defaults. onMeasure sets the
 * height to 44/150 of the measured width.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;

public class JamaicaView extends View {
    private final static String TAG = JamaicaView.class.getSimpleName();

    private Paint paint = null;
    private Path path = null;

    /**
     * 0 is a fully transparent colour, so without the top attribute the top triangle is not
     * visible.
     */
    private int colorTop = 0;
    private int colorLeft = Color.argb(255, 214, 244, 234);
    /**
     * Starts equal to the default left colour. The constructor falls back to this value, so
     * setting only a custom left colour leaves the right one unchanged.
     */
    private int colorRight = colorLeft;
    private int colorBottom = Color.argb(255, 85, 206, 172);


    public JamaicaView(Context context) {
        this(context, null);
    }

    public JamaicaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JamaicaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.JamaicaView, defStyleAttr, 0);
        colorLeft = t.getColor(R.styleable.JamaicaView_jamaica_left_color, colorLeft);
        colorTop = t.getColor(R.styleable.JamaicaView_jamaica_top_color, colorTop);
        colorRight = t.getColor(R.styleable.JamaicaView_jamaica_right_color, colorRight);
        colorBottom = t.getColor(R.styleable.JamaicaView_jamaica_bottom_color, colorBottom);

        // The TypedArray must be recycled once the colours are read, and t must not be used after
        // this.
        t.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // Multiplying before dividing keeps precision in integer math: a width of 300 gives 44 *
        // 300 / 150 = 88.
        int h = 44 * w / 150;
        LogUtil.i(TAG, "onMeasure width[" + w + "] height[" + h +"] getMeasuredWidth[" + getMeasuredWidth() + "]");
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        LogUtil.i(TAG, "onDraw width[" + w + "] height[" + h + "]");
        // Nothing is drawn until the view has a size.
        if (w > 0 && h > 0) {
            // The shared apex is the integer centre; for a width of 301 it sits at x 150.
            int hw = w / 2;
            int hh = h / 2;
            paint.setColor(colorLeft);
            // One Path is reused, and reset clears the previous triangle before each new outline.
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(hw, hh);
            path.lineTo(0, h);
            path.close();
            canvas.drawPath(path, paint);
            // Triangles are painted left, top, right, then bottom, so along shared edges the later
            // fill lies over the earlier one.
            paint.setColor(colorTop);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(hw, hh);
            path.lineTo(w, 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colorRight);
            path.reset();
            path.moveTo(w, 0);
            path.lineTo(hw, hh);
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colorBottom);
            path.reset();
            path.moveTo(0, h);
            path.lineTo(hw, hh);
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
