/* Stand-in for the date/time picker library (com.fourmob.datetimepicker, only partly in the first commit):
   a year label that draws a circle behind itself while selected. */
package com.fourmob.datetimepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithCircularIndicator extends TextView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawCircle;

    public TextViewWithCircularIndicator(Context context) {
        this(context, null);
    }

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(0x3300AAFF);
    }

    public void drawIndicator(boolean drawCircle) {
        mDrawCircle = drawCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawCircle) {
            int w = getWidth(), h = getHeight();
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, mCirclePaint);
        }
        super.onDraw(canvas);
    }
}
