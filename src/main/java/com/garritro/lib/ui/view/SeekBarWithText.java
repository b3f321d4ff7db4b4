/*
 * Draws a caller-supplied label over the seek bar so it slides with progress. The label is centred
 * in a band 84 dp wide whose left edge moves from 0 at no progress to the bar width minus the band
 * at full progress. Text and colour come from setters and are read on each draw; null text draws
 * as an empty string.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.garritro.lib.util.Util;

/**
 * 显示进度文案的SeekBar
 */
public class SeekBarWithText extends AppCompatSeekBar {

    private Paint mPaint;
    private String mProgressText;
    /**
     * Reused on every draw to hold the measured label bounds, so no Rect is allocated per frame.
     */
    private Rect mProgressTextRect = new Rect();
    private int mThumbWidth;

    public SeekBarWithText(@NonNull Context context) {
        this(context, null);
    }

    public SeekBarWithText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarWithText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mThumbWidth = Util.dpToPixel(context, 84);
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#FF55CEAC"));
        mPaint.setTextSize(Util.dpToPixel(context, 11));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String progressText = "";
        if(null != mProgressText){
            progressText = mProgressText;
        }
        // Only the label's width and height are used from the bounds.
        mPaint.getTextBounds(progressText, 0, progressText.length(), mProgressTextRect);
        float middle = (float) getProgress() / (float)getMax();
        // This equals (band - textWidth) / 2 + fraction × (width - band). For example, with an 84
        // px band, a 20 px label, a 384 px bar and progress 50 of 100, x = 32 + 0.5 × 300 = 182.
        float x = (mThumbWidth - mProgressTextRect.width()) / 2f - mThumbWidth * middle +  middle*getWidth();
        // The baseline sits half the text height below the vertical centre, which roughly centres
        // the glyphs.
        float y = getHeight() / 2f + mProgressTextRect.height() / 2f;
        if(middle > 0) {
            canvas.drawText(progressText, x, y, mPaint);
            mProgressTextRect.offsetTo((int) x, (int) y);
        }else {
            // At zero progress the label is centred in the band at the left edge, which is the
            // same x the formula gives for a fraction of 0.
            canvas.drawText(progressText, (mThumbWidth - mProgressTextRect.width()) / 2f, y, mPaint);
        }
    }

    public void setPaintColor(@ColorInt int color){
        if(null != mPaint){
            mPaint.setColor(color);
        }
    }

    /**
     * The text is only stored here and is shown on the next onDraw.
     */
    public void setProgressText(String progressText) {
        mProgressText = progressText;
    }

}
