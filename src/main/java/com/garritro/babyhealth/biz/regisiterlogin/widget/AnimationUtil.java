/*
 * Builds and starts one-shot view animations for the member-info pages: fades, slides in from the
 * bottom, and z-axis moves driven by ViewCompat's property animator. Every method adds
 * BASE_DURATION to the caller's duration, so the argument is extra time on top of 500 ms.
 * animateLayoutSlide also ties the animation to form state. Its listener swaps an image and
 * resizes a layout when the move starts. When the move ends, it either raises the soft keyboard or
 * shows the keyboard hint, depending on the isHide direction and on whether the two edit fields
 * are empty. The class keeps no state.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 补齐资料动画
 */
public class AnimationUtil {
    /**
     * 动画执行的短时长
     */
    public static final int SHORT_DURATION = 100;

    /**
     * 动画执行的基准时长
     */
    public static final int BASE_DURATION = 500;

    /**
     * 动画执行的中间时长
     */
    public static final int MEDIUM_DURATION = 300;

    /**
     * Alpha动画
     *
     * @param duration
     * @param fromAlpha
     * @param toAlpha
     * @param imageView
     */
    public static void startAlphaAnimation(View imageView, float fromAlpha, float toAlpha, int duration) {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);// 参数是初始透明度和终止透明度
        // The total length is the argument plus 500 ms. For example, duration 300 gives an 800 ms
        // fade, and passing 0 still yields 500 ms.
        alphaAnimation.setDuration(duration + BASE_DURATION);
        // Keeps the final alpha once the fade ends. Without it the view snaps back to its original
        // opacity, because a View animation does not change the view's real alpha property.
        alphaAnimation.setFillAfter(true);
        imageView.startAnimation(alphaAnimation);
    }

    /**
     * Alpha动画
     *
     * @param duration
     * @param startOffset
     * @param fromAlpha
     * @param toAlpha
     * @param imageView
     */
    public static void startAlphaAnimationWithOffset(View imageView, float fromAlpha, float toAlpha, int duration, int startOffset) {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);// 参数是初始透明度和终止透明度
        alphaAnimation.setDuration(duration + BASE_DURATION);
        alphaAnimation.setFillAfter(true);
        // The offset delays the start after startAnimation is called, so several views can fade in
        // one after another with different offsets.
        alphaAnimation.setStartOffset(startOffset);
        imageView.startAnimation(alphaAnimation);
    }

    /**
     * 布局滑动值动画
     *
     * @param duration 动画时长
     * @param distance 滑动的距离
     */
    public static void animateLayoutSlide(final View finishView, final int distance, final int duration, final ImageView imageView,
                                          final View centerLayout, final EditText babyNickNameEdit, final boolean isHide,
                                          final View show_soft_keyboard_tv, final EditText dueDateEdit) {
        // Moves finishView along z: positive distance when hiding, negative when showing. For
        // example, distance 200 gives z 200 or -200. The move starts after a 100 ms delay and runs
        // for duration + 500 ms with deceleration.
        ViewCompat.animate(finishView)
                .z(isHide ? distance : -distance)
                .setStartDelay(SHORT_DURATION)
                .setDuration(duration + BASE_DURATION)
                .setInterpolator(new DecelerateInterpolator(1.2f)).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationCancel(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // Runs only after the z move completes. When hiding, the keyboard hint appears
                // only if both the nickname and the due-date fields are empty, so a partly filled
                // form gets no hint.
                if (isHide) {
                    if (TextUtils.isEmpty(babyNickNameEdit.getText().toString()) && TextUtils.isEmpty(dueDateEdit.getText().toString())) {
                        // 显示弹起软键盘的文字
                        show_soft_keyboard_tv.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(show_soft_keyboard_tv, View.VISIBLE);
                    }
                } else {
                    // When showing, the keyboard is raised on the nickname field and the hint is
                    // removed.
                    Util.showHideSoftKeyboardAt(babyNickNameEdit, true);
                    // 隐藏弹起软键盘的文字
                    show_soft_keyboard_tv.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(show_soft_keyboard_tv, View.GONE);
                }
            }

            @Override
            public void onAnimationStart(View view) {
                // A failure loading or setting the drawable is printed and swallowed, so the
                // layout change below still runs.
                try {
                    imageView.setBackgroundResource(isHide ? R.drawable.registration_baby : R.drawable.registration_baby_hurt);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Passes MATCH_PARENT and either 0 (hiding) or distance (showing) to the utility
                // that sets centerLayout's RelativeLayout params. This happens as the animation
                // starts, not when it ends.
                UIUtil.setRelativeLayoutParams(centerLayout, ViewGroup.LayoutParams.MATCH_PARENT, isHide ? 0 : distance);
            }
        })
                .start();
    }

    /**
     * 布局动画
     *
     * @param duration 动画时长
     * @param distance 滑动距离
     * @param isHide   是否展示布局
     */
    public static void animateLayoutToggle(final View linearLayout, final int distance, final int duration, final boolean isHide) {
        // Uses the same z move, delay, duration and interpolator as animateLayoutSlide, but with
        // no listener, so nothing else changes when it ends.
        ViewCompat.animate(linearLayout)
                .z(isHide ? distance : -distance)
                .setStartDelay(SHORT_DURATION)
                .setDuration(duration + BASE_DURATION)
                .setInterpolator(new DecelerateInterpolator(1.2f)).start();
    }

    /**
     * 从底部滑入的布局动画
     *
     * @param view
     */
    public static void slideInFromBottom(Context context, View view, int duration) {
        if (view != null) {
            // The view is made visible before the animation so the slide can be seen. A null view
            // makes the whole call do nothing.
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            // Y goes from one full height of the view below its place back to its place, while X
            // stays fixed. Because it ends at the real position, no fill-after is needed.
            Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            anim.setDuration(duration + BASE_DURATION);
            anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));
            view.startAnimation(anim);
        }
    }

    /**
     * 从底部滑入的布局动画
     *
     * @param view
     */
    public static void slideInFromBottomWithOffset(Context context, View view, int duration, int startOffset) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            anim.setDuration(duration + BASE_DURATION);
            // The view is already set visible before this delay begins.
            anim.setStartOffset(startOffset);
            anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));
            view.startAnimation(anim);
        }
    }
}
