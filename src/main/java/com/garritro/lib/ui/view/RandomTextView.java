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

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts from 0 up to the number currently shown (a plain text stays as it is). */
    public void start() {
        final String text = getText() == null ? "" : getText().toString();
        final double target;
        try {
            target = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return;
        }
        final boolean integer = !text.contains(".");
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                double v = target * (Float) a.getAnimatedValue();
                setText(integer ? String.valueOf(Math.round(v)) : String.format(java.util.Locale.US, "%.2f", v));
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
