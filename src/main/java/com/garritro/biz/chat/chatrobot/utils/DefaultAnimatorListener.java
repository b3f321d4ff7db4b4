package com.garritro.biz.chat.chatrobot.utils;

import android.animation.Animator;

/**
 * All four single-argument callbacks do nothing unless an implementer overrides them.
 */
public interface DefaultAnimatorListener extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animator) {}
    @Override
    default void onAnimationEnd(Animator animator) {}
    @Override
    default void onAnimationCancel(Animator animator) {}
    @Override
    default void onAnimationRepeat(Animator animator) {}
}
