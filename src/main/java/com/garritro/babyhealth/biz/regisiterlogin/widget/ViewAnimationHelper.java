package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The small view animations of the sign-up and login screens: fades, slide-ins and moving the form
 * up while the keyboard is open.
 */
public final class ViewAnimationHelper {

    private static final long DEFAULT_DURATION = 300L;

    private ViewAnimationHelper() {
    }

    /** Fades the view from one alpha to another (default duration) after delay ms. */
    public static void animateAlpha(View view, float from, float to, long delay) {
        animateAlpha(view, from, to, DEFAULT_DURATION, delay);
    }

    public static void animateAlpha(View view, float from, float to, long duration, long delay) {
        if (view == null) {
            return;
        }
        view.setAlpha(from);
        if (to > 0f) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(to).setDuration(duration).setStartDelay(delay).start();
    }

    /** Same as animateAlpha with the default duration. */
    public static void fade(View view, float from, float to, long delay) {
        animateAlpha(view, from, to, DEFAULT_DURATION, delay);
    }

    /**
     * Moves the view vertically by offsetDp (dp) and back to its place: show slides it in from
     * the offset, otherwise it slides out to the offset.
     */
    public static void animateOffset(View view, int offsetDp, long delay, boolean show) {
        if (view == null) {
            return;
        }
        float offset = dp(view.getContext(), offsetDp);
        if (show) {
            view.setTranslationY(offset);
            view.setVisibility(View.VISIBLE);
            view.animate().translationY(0f).setDuration(DEFAULT_DURATION).setStartDelay(delay)
                    .setInterpolator(new DecelerateInterpolator()).start();
        } else {
            view.animate().translationY(offset).setDuration(DEFAULT_DURATION).setStartDelay(delay).start();
        }
    }

    /** Shows the view sliding up a little and fading in, after delay ms. */
    public static void showWithAnimation(Context context, View view, long delay) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(dp(context, 30));
        view.animate().alpha(1f).translationY(0f).setDuration(DEFAULT_DURATION * 2).setStartDelay(delay)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    /** Fades the content in over duration ms after delay ms. */
    public static void animateIn(Context context, View view, long duration, long delay) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    /**
     * Moves the form while the keyboard opens or closes. With the keyboard closed (keyboardVisible
     * false) the content moves up by the background's height so the inputs stay visible and the
     * decoration (image, background) hides; otherwise everything goes back.
     *
     * @param top      the content's top before the move
     * @param offsetDp extra vertical offset of the decoration (dp)
     */
    public static void translateContent(View content, int top, int offsetDp, View image, View background, View firstInput,
                                        boolean keyboardVisible, View clickView, View secondInput) {
        if (content == null) {
            return;
        }
        int bgHeight = background == null ? 0 : background.getHeight();
        if (!keyboardVisible) {
            content.animate().translationY(-bgHeight).setDuration(DEFAULT_DURATION).start();
            if (image != null) {
                image.animate().alpha(0f).translationY(dp(content.getContext(), offsetDp)).setDuration(DEFAULT_DURATION).start();
            }
            if (background != null) {
                background.animate().alpha(0f).setDuration(DEFAULT_DURATION).start();
            }
            if (clickView != null) {
                clickView.setVisibility(View.VISIBLE);
            }
        } else {
            content.animate().translationY(0f).setDuration(DEFAULT_DURATION).start();
            if (image != null) {
                image.animate().alpha(1f).translationY(0f).setDuration(DEFAULT_DURATION).start();
            }
            if (background != null) {
                background.animate().alpha(1f).setDuration(DEFAULT_DURATION).start();
            }
            if (clickView != null) {
                clickView.setVisibility(View.GONE);
            }
            if (firstInput != null) {
                firstInput.clearFocus();
            }
            if (secondInput != null) {
                secondInput.clearFocus();
            }
        }
    }

    private static float dp(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
