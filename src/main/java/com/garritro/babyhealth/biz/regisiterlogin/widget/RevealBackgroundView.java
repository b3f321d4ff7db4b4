/*
 * Grows a filled circle from a start point until it reaches the farthest corner, then paints the
 * whole view. startFromLocation turns the caller's screen coordinates into view-local ones,
 * switches to the fill state and runs an accelerating animator whose updates store radius and
 * redraw. onDraw reads state, startX, startY and radius to decide what to paint. Listeners hear
 * each state once, through changeState. Call startFromLocation after layout, because it reads the
 * view's size and screen position.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * A background that fills the screen with a growing circle from a point (the tapped button) and
 * reports its state: {@link #STATE_NOT_STARTED}, {@link #STATE_FILL_STARTED}, {@link #STATE_FINISHED}
 * (3, the screen is covered).
 */
public class RevealBackgroundView extends View {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 3;

    /**
     * Milliseconds for the radius to grow from 0 to the farthest corner.
     */
    private static final long FILL_TIME = 400L;

    /** Told when the reveal changes state. */
    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * onDraw paints nothing in the not-started state, so the view is transparent until a reveal
     * begins.
     */
    private int state = STATE_NOT_STARTED;
    /**
     * Circle centre in view-local pixels, set by startFromLocation.
     */
    private int startX;
    private int startY;
    /**
     * Written by the animator on every frame and read by onDraw.
     */
    private float radius;
    /**
     * May stay null; changeState checks it before calling.
     */
    private OnStateChangeListener listener;

    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    public void setFillPaintColor(int color) {
        fillPaint.setColor(color);
        // Redraws so that a circle or full fill already on screen takes the new color.
        invalidate();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    /** Starts the reveal at the screen location {x, y}. */
    public void startFromLocation(int[] location) {
        // The view's own screen position is subtracted from the caller's screen point, e.g.
        // location {500, 900} with the view at {0, 200} gives the centre (500, 700).
        int[] own = new int[2];
        getLocationOnScreen(own);
        // A null or one-element array falls back to the view's centre.
        startX = location != null && location.length > 1 ? location[0] - own[0] : getWidth() / 2;
        startY = location != null && location.length > 1 ? location[1] - own[1] : getHeight() / 2;
        setVisibility(VISIBLE);
        // The state changes before the animator starts, so the listener hears fill-started first
        // and onDraw draws the circle from the first frame.
        changeState(STATE_FILL_STARTED);
        // Distance to the farthest corner, e.g. a 1080x1920 view with start (500, 700): max(500,
        // 580) = 580, max(700, 1220) = 1220, hypot is about 1350.9.
        float maxRadius = (float) Math.hypot(Math.max(startX, getWidth() - startX), Math.max(startY, getHeight() - startY));
        // The end value is at least 1, which matters when the view has no size yet and maxRadius
        // is 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, Math.max(maxRadius, 1f));
        animator.setDuration(FILL_TIME);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_FINISHED);
            }
        });
        animator.start();
    }

    private void changeState(int newState) {
        // A repeated call with the current state, such as a second start while filling, does not
        // notify the listener again.
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChange(newState);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once finished, the full rectangle is filled, so the cover no longer depends on the last
        // radius.
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else if (state == STATE_FILL_STARTED) {
            canvas.drawCircle(startX, startY, radius, fillPaint);
        }
    }
}
