package com.garritro.lib.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text showing a number that can count up to its value (start).
 */
public class RandomTextView extends AppCompatTextView {
    private ValueAnimator animator;
    /** Keeps the decimal part of the number while counting (e.g. a price "12.50"). */
    private boolean pointAnim;
    /** The value the count starts from. */
    private int offset;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPointAnim(boolean pointAnim) {
        this.pointAnim = pointAnim;
    }

    public void setPianyilian(int offset) {
        this.offset = offset;
    }

    /** Counts from the offset (0 unless set) up to the number currently shown (a plain text stays as it is). */
    public void start() {
        final String text = getText() == null ? "" : getText().toString();
        final double target;
        try {
            target = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return;
        }
        final boolean integer = !text.contains(".");
        final int decimals = integer ? 0 : (pointAnim ? text.length() - text.indexOf('.') - 1 : 2);
        final double start = Math.min(offset, target);
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                double v = start + (target - start) * (Float) a.getAnimatedValue();
                setText(integer ? String.valueOf(Math.round(v)) : String.format(java.util.Locale.US, "%." + decimals + "f", v));
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
