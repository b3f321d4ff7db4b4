/*
 * Lets AnimationDrawable frames inside the text's ImageSpans animate. handleAnimationDrawable
 * starts or stops each such drawable and binds its callback to this view, and the drawable
 * overrides make frame changes redraw the view. setSpanAnimate only records a flag, which is
 * applied on attach. Detaching stops the animations and clears the flag, so it must be set again
 * before the view is reattached.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public class TextViewSupportSpanAnimation extends BaseTextView {

    private boolean spanAnimate;

    public TextViewSupportSpanAnimation(Context context) {
        super(context);
    }

    public TextViewSupportSpanAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewSupportSpanAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This scans only the current text, so spans in text set later are not affected until it is
     * called again.
     */
    public void handleAnimationDrawable(boolean animate) {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                Drawable drawable = imageSpan.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animate) {
                        // Making this view the callback lets each frame change reach
                        // invalidateDrawable and scheduleDrawable here.
                        animationDrawable.setCallback(this);
                        animationDrawable.start();
                    } else {
                        animationDrawable.stop();
                        animationDrawable.setCallback(null);
                    }
                }
            }
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            // The span drawable has no position known to the view, so the whole view is redrawn.
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // View's scheduling calls go through verifyDrawable, so this accepts span animations whose
        // frame timers would otherwise be ignored.
        return super.verifyDrawable(who) || who instanceof AnimationDrawable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handleAnimationDrawable(spanAnimate);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared so that a later attach does not restart animations unless
        // setSpanAnimate is called again.
        spanAnimate = false;
        handleAnimationDrawable(false);
    }

    public void setSpanAnimate(boolean spanAnimate) {
        this.spanAnimate = spanAnimate;
    }
}
