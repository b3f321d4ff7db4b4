/*
 * Draws a circle filled with a repeating wave image that moves sideways without end. onSizeChanged
 * sets the radius to half the height and builds a bitmap shader from the wave drawable, scaled so
 * the image's height equals the radius. The animator calls setOffsetX, which stores the offset and
 * invalidates. onDraw then paints the circle twice, with the shader shifted by +offsetX and by
 * -offsetX, giving two layers moving in opposite directions. The animator starts in the
 * constructor, is cancelled on detach and is started again on attach.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 水波效果
 *
 *
 */
public class WaveView extends BaseView {
    private static final String TAG = WaveView.class.getSimpleName();

    private Paint mPaint;

    private int mRadius;

    private BitmapShader mShader;

    private float offsetX = 0;

    private ObjectAnimator mXAnimator;

    private Drawable mWave;

    private float mScale;

    private Matrix mShaderMatrix;

    public WaveView(Context context) {
        this(context, null, 0);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setLayerType(LAYER_TYPE_HARDWARE, null);
        mShaderMatrix = new Matrix();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        try {
            // The property name "offsetX" makes the animator call setOffsetX and getOffsetX by
            // reflection. It sweeps from 0 to the dimen value every 4000 ms at a linear rate. If
            // setup throws, the error is logged and the view never animates.
            mXAnimator = ObjectAnimator.ofFloat(this, "offsetX", 0, getResources().getDimension(R.dimen.home_header_wave_view_size));
            // repeat forever
            mXAnimator.setRepeatCount(-1);
            mXAnimator.setInterpolator(new LinearInterpolator());
            mXAnimator.setDuration(4000);
            mXAnimator.setStartDelay(0L);
            mXAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Requests one more frame after the animator stops, including the stop caused
                    // by cancel on detach.
                    postInvalidateOnAnimation();
                }
            });
            mXAnimator.start();
        } catch (Throwable e) {
            LogUtil.e(TAG, "run e[" + e + "]");
        }
    }

    private void createShader() {
        try {
            // The drawable is loaded once and reused on later size changes.
            if (mWave == null) {
                mWave = getResources().getDrawable(R.drawable.water_bg);
            }
            int dwidth = mWave.getIntrinsicWidth();
            int dheight = mWave.getIntrinsicHeight();

            // Example: a height of 200 gives radius 100. With a 50-px-tall drawable the scale is
            // 2, so the image is 100 px tall on screen.
            mScale = (float) mRadius / dheight;
            mShaderMatrix.setScale(mScale, mScale);

            // A zero intrinsic size makes createBitmap throw. The catch logs it and mShader stays
            // as it was, null on the first call, so onDraw draws nothing.
            Bitmap bitmap = Bitmap.createBitmap(dwidth, dheight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mWave.setBounds(0, 0, dwidth, dheight);
            mWave.draw(canvas);

            // REPEAT tiles horizontally, so any offset shows continuous waves; CLAMP extends the
            // edge rows vertically past the image.
            mShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
        } catch (Throwable e) {
            LogUtil.e(TAG, "createShader e[" + e + "]");
        }
    }

    public float getOffsetX() {
        return offsetX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (mShader != null) {
                if (mPaint.getShader() == null) {
                    mPaint.setShader(mShader);
                }
                // setScale resets the matrix, so each pass starts from the plain scale before its
                // own translation.
                mShaderMatrix.setScale(mScale, mScale);
                mShaderMatrix.postTranslate(offsetX, 0);
                mShader.setLocalMatrix(mShaderMatrix);
                canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);

                mShaderMatrix.setScale(mScale, mScale);
                mShaderMatrix.postTranslate(-offsetX, 0);
                mShader.setLocalMatrix(mShaderMatrix);
                canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "onDraw e[" + e + "]");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from the height only, and the circle is centred at (radius, radius).
        mRadius = h / 2;
        createShader();
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted prevents a second start, since the constructor already started the animator
        // before the first attach.
        if (mXAnimator != null && !mXAnimator.isStarted()) {
            mXAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mXAnimator != null) {
            // Stops the endless animation so it no longer calls back into a detached view.
            mXAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
