package com.garritro.biz.chat.chatrobot.utils;

import android.animation.Animator;

/**
 * Restates all four single-argument callbacks, so every implementer must still supply each one.
 */
public interface DefaultAnimatorListener extends Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator);
    @Override
    public void onAnimationEnd(Animator animator);
    @Override
    public void onAnimationCancel(Animator animator);
    @Override
    public void onAnimationRepeat(Animator animator);
}
