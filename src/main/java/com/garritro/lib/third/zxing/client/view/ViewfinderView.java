/*
 * Draws the scanner overlay from the framing rectangle of the CameraManager. Nothing is drawn
 * until setCameraManager is called. Each onDraw dims the area around the rectangle, paints eight
 * short bars as its corners, draws a scan line that moves down, and asks for a redraw of the
 * rectangle 30 ms later, so the line keeps moving while the view is shown.
 */
package com.garritro.lib.third.zxing.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.third.zxing.client.bean.ZxingConfig;
import com.garritro.lib.third.zxing.client.camera.CameraManager;

/**
 * The scan overlay: darkens the screen outside the reading square, draws the square's corners
 * and a moving scan line.
 */
public class ViewfinderView extends View {
    /**
     * Translucent black (alpha 0x60) for the area outside the rectangle.
     */
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private ZxingConfig config;
    /**
     * How far the scan line sits below the rectangle's top, in pixels; it grows by 8 on each
     * frame.
     */
    private int lineOffset = 0;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.GREEN);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        // Redraws at once so the overlay shows as soon as a rectangle is available.
        invalidate();
    }

    public void setZxingConfig(ZxingConfig config) {
        this.config = config;
    }

    public void drawViewfinder() {
        // Forces one redraw; the moving line does not depend on this call, because onDraw
        // schedules its own redraws.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int w = getWidth();
        int h = getHeight();
        // Four bands: the full-width top, the parts left and right of the rectangle between its
        // top and bottom, and the full-width bottom; together they cover all but the rectangle.
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        // Each corner arm is a tenth of the rectangle's width and 6 px thick, e.g. 60 px arms for
        // a 600 px wide rectangle.
        int len = frame.width() / 10;
        int t = 6;
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + t, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + len, cornerPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + t, cornerPaint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + t, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - len, frame.bottom - t, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - t, frame.bottom - len, frame.right, frame.bottom, cornerPaint);
        // Keeps the offset inside 0..height-1; for a 500 px tall rectangle it runs 0, 8, … 496,
        // then 4. Math.max prevents a division by zero for a zero-height rectangle.
        lineOffset = (lineOffset + 8) % Math.max(1, frame.height());
        canvas.drawRect(frame.left + t, frame.top + lineOffset, frame.right - t, frame.top + lineOffset + 3, cornerPaint);
        // Only the rectangle is invalidated, after 30 ms, so roughly 33 redraws a second cover
        // just the scan area.
        postInvalidateDelayed(30, frame.left, frame.top, frame.right, frame.bottom);
    }
}
