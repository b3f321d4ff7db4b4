/* Stand-in for the image crop library the app imports as com.imagecrop (not served by any registry): only the members this app calls, with a real local crop done with android.graphics. */
package com.imagecrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Dims everything outside the crop frame and draws the frame. */
public class OverlayView extends View {
    private static final float PADDING_FRACTION = 0.06f;

    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float aspectRatio;
    private Runnable onCropRectChanged;

    public OverlayView(Context context) { this(context, null); }

    public OverlayView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(0x8C000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    /** Width / height of the frame; 0 or less lets the frame take the padded view. */
    public void setTargetAspectRatio(float ratio) {
        aspectRatio = ratio;
        updateCropRect(getWidth(), getHeight());
    }

    public float getTargetAspectRatio() { return aspectRatio; }

    /** The crop frame in this view's coordinates. */
    public RectF getCropViewRect() { return new RectF(cropRect); }

    void setOnCropRectChanged(Runnable r) { onCropRectChanged = r; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect(w, h);
    }

    private void updateCropRect(int w, int h) {
        if (w <= 0 || h <= 0) return;
        float pad = Math.min(w, h) * PADDING_FRACTION;
        float availW = w - 2 * pad;
        float availH = h - 2 * pad;
        float fw = availW;
        float fh = availH;
        if (aspectRatio > 0) {
            if (availW / availH > aspectRatio) fw = availH * aspectRatio;
            else fh = availW / aspectRatio;
        }
        float left = (w - fw) / 2f;
        float top = (h - fh) / 2f;
        cropRect.set(left, top, left + fw, top + fh);
        if (onCropRectChanged != null) onCropRectChanged.run();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) return;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
