/*
 * Draws an animated water wave inside a circle. A drawable is rasterized into a bitmap shader that
 * tiles horizontally, and each frame paints the circle twice with the shader shifted by +offsetX
 * and then by -offsetX, so two wave layers move in opposite directions. An ObjectAnimator built in
 * the constructor drives the offsetX property through setOffsetX, which invalidates the view.
 * onSizeChanged builds the shader scaled to the view height, and onDraw draws nothing until that
 * shader exists. The animator is cancelled on detach and restarted on reattach.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class WaveView extends BaseView {
    private static final String TAG = "WaveView";

    private float offsetX = 0;
    private Drawable drawable;
    private Paint paint;
    private BitmapShader shader;
    private Matrix matrix;
    private int radius;
    private ObjectAnimator offsetAnimator;
    private float scale;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // setLayerType exists only from API 11, so older devices keep their default layer.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        matrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        try {
            // The Runnable is run inline and not posted, so the animator is created and started
            // before the constructor returns.
            new Runnable() {
                @Override
                public void run() {
                    try {
                        // Animates offsetX from 0 to the wave-size dimension, in pixels, once
                        // every 4000 ms at constant speed.
                        offsetAnimator = ObjectAnimator.ofFloat(WaveView.this, "offsetX", new float[]{0, getResources().getDimension(R.dimen.home_header_wave_view_size)});
                        // -1 means infinite repeats, so the animation never ends by itself;
                        // onDetachedFromWindow has to cancel it.
                        offsetAnimator.setRepeatCount(-1);
                        offsetAnimator.setInterpolator(new LinearInterpolator());
                        offsetAnimator.setDuration(4000L);
                        offsetAnimator.setStartDelay(0L);
                        offsetAnimator.addListener(new Animator.AnimatorListener() {


                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // postInvalidateOnAnimation exists from API 16; earlier versions
                                // fall back to postInvalidate.
                                if (Build.VERSION.SDK_INT < 16) {
                                    WaveView.this.postInvalidate();
                                } else {
                                    WaveView.this.postInvalidateOnAnimation();
                                }
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }
                        });
                        offsetAnimator.start();
                    } catch (Throwable e) {
                        LogUtil.e(TAG, "run e[" + e + "]");
                    }
                }
            }.run();
        } catch (Throwable e) {
            LogUtil.e(TAG, "WaveView e[" + e + "]");
        }
    }

    public float getOffsetX() {
        return offsetX;
    }

    /**
     * The animator calls this setter by the property name "offsetX" on each frame, so it must keep
     * this name and stay public; invalidate schedules onDraw with the new offset.
     */
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle is centred at (radius, radius), so its diameter equals the view height.
        radius = h / 2;
        createShader();
    }

    private void createShader() {
        try {
            if (drawable == null) {
                drawable = getResources().getDrawable(R.drawable.water_bg);
            }
            int shaderWidth = drawable.getIntrinsicWidth();
            int shaderHeight = drawable.getIntrinsicHeight();

            // Scales the drawable's height to the radius, so one tile covers half the view height;
            // for example, h = 200 gives radius 100, and a drawable 50 px tall gets scale 2.0.
            scale = radius * 1.0f / shaderHeight;

            matrix.setScale(scale, scale);
            // Both intrinsic sizes must be positive; otherwise createBitmap throws, the catch only
            // logs, and no new shader is set.
            Bitmap bitmap = Bitmap.createBitmap(shaderWidth, shaderHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, shaderWidth, shaderHeight);
            drawable.draw(canvas);
            // REPEAT keeps any horizontal offset covered by tiles, and CLAMP stretches the edge
            // rows vertically to fill the rest of the circle.
            shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } catch (Throwable e) {
            LogUtil.e(TAG, "createShader e[" + e + "]");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (shader != null) {
                // Puts the shader back if the paint has lost it, before drawing.
                if (paint.getShader() == null) {
                    paint.setShader(shader);
                }
                // setScale resets the matrix, so each pass starts from the plain scale before
                // adding its own translation: right by offsetX here, and left by offsetX for the
                // second circle.
                matrix.setScale(scale, scale);
                matrix.postTranslate(offsetX, 0);
                shader.setLocalMatrix(matrix);
                canvas.drawCircle(radius, radius, radius, paint);

                matrix.setScale(scale, scale);
                matrix.postTranslate(-offsetX, 0);
                shader.setLocalMatrix(matrix);
                canvas.drawCircle(radius, radius, radius, paint);
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "onDraw e[" + e + "]");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that was detached and is attached again waves again.
        if (offsetAnimator != null && !offsetAnimator.isStarted()) {
            offsetAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever and holds this view, so it stops when the view leaves the
        // window.
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
