/*
 * A 3D flip about the vertical axis through (centerX, centerY), lasting 800 ms. Each frame derives
 * a Y rotation from the interpolated time and moves the view away from the camera, deepest at the
 * midpoint. The Camera is created in initialize, which the animation framework calls before
 * applyTransformation. An optional listener receives every interpolated time before the frame is
 * built.
 */
package com.garritro.lib.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateAnimation extends Animation {
    public static final float DEPTH = 310F;
    public static final long DURATION = 800;

    public static final boolean DEFAULT_REVERSE = false;
    public static final boolean DEFAULT_HIDE_AFTER = true;
    public static final boolean DEFAULT_CLIP = false;

    private Camera camera;
    private final float centerX;
    private final float centerY;
    private final boolean reverse;
    private InterpolatedTimeListener listener;

    public RotateAnimation(float centerX, float centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;

        setDuration(DURATION);
    }

    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transform) {
        if (listener != null) {
            listener.onInterpolatedTime(interpolatedTime);
        }

        float startDegree, endDegree;
        // With reverse the angle sweeps from 0 to 180 degrees; otherwise it sweeps from 360 to
        // 180.
        if (reverse) {
            startDegree = 0;
            endDegree = 180;
        } else if (reverse) {
            startDegree = 0;
            endDegree = 0;
        } else {
            startDegree = 360;
            endDegree = 180;
        }
        final float degree = startDegree + ((endDegree - startDegree) * interpolatedTime);

        final boolean overHalf = (interpolatedTime > 0.5f);
        // Past the halfway point 180 is subtracted, so the view ends face-on. With reverse, t=0.25
        // gives 45, t=0.5 gives 90 (edge-on), t=0.75 gives 135-180=-45, and t=1 ends at 0.
        final float rotationY = overHalf ? degree - 180 : degree;
        // Depth rises linearly from 0 to DEPTH/2 = 155 at t=0.5 and falls back to 0 at the end.
        final float translateZ = (0.5f - Math.abs(interpolatedTime - 0.5f)) * DEPTH;

        final Matrix matrix = transform.getMatrix();

        camera.save();
        camera.translate(0, 0, translateZ);
        camera.rotateY(rotationY);
        camera.getMatrix(matrix);
        // Restoring the camera keeps one frame's translate and rotate from adding up over later
        // frames.
        camera.restore();

        // Moving the pivot to the origin before and back after centres the rotation on (centerX,
        // centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    public interface InterpolatedTimeListener {
        void onInterpolatedTime(float interpolatedTime);
    }
}
