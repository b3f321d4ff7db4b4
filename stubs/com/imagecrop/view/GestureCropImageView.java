/* Stand-in for the image crop library the app imports as com.imagecrop (not served by any registry): only the members this app calls, with a real local crop done with android.graphics. */
package com.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows the image under the crop frame; the user moves it with one finger and scales it with two.
 * The image is kept covering the frame, and {@link #cropToBitmap} cuts out what the frame shows.
 */
public class GestureCropImageView extends ImageView {
    private static final float MAX_SCALE_FACTOR = 8f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float minScale = 1f;
    private float lastX;
    private float lastY;
    private int activePointers;

    public GestureCropImageView(Context context) { this(context, null); }

    public GestureCropImageView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_FACTOR, current * factor));
                factor = target / current;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitToFrame();
    }

    /** The area, in this view's coordinates, that the image must always cover. */
    public void setCropFrame(RectF frameRect) {
        if (frameRect == null) return;
        frame.set(frameRect);
        fitToFrame();
    }

    public Bitmap getBitmap() { return bitmap; }

    private float currentScale() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Scales the image to just cover the frame, centred on it. */
    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) return;
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        minScale = Math.max(frame.width() / bw, frame.height() / bh);
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        imageMatrix.postTranslate(frame.centerX() - bw * minScale / 2f, frame.centerY() - bh * minScale / 2f);
        setImageMatrix(imageMatrix);
    }

    private void keepFrameCovered() {
        if (bitmap == null || frame.isEmpty()) return;
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(img);
        float dx = 0;
        float dy = 0;
        if (img.left > frame.left) dx = frame.left - img.left;
        else if (img.right < frame.right) dx = frame.right - img.right;
        if (img.top > frame.top) dy = frame.top - img.top;
        else if (img.bottom < frame.bottom) dy = frame.bottom - img.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                activePointers = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                activePointers = event.getPointerCount();
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointers == 1 && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /** Cuts out of the image what the frame shows; null when there is no image or frame. */
    public Bitmap cropToBitmap() {
        if (bitmap == null || frame.isEmpty()) return null;
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse)) return null;
        RectF r = new RectF(frame);
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left));
        int top = Math.max(0, Math.round(r.top));
        int right = Math.min(bitmap.getWidth(), Math.round(r.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(r.bottom));
        if (right <= left || bottom <= top) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
