package com.garritro.biz.chat.chatrobot.model;

import android.animation.Animator;

/**
 * One property animation of the chat robot's scene: target view, property name, duration in ms
 * (getDate) and the float values to animate through, with an optional listener.
 */
public class AnimBean {
    private final Animator.AnimatorListener animatorListener;
    private final Object target;
    private final String propertyName;
    private final long date;
    private final float[] values;

    public AnimBean(Animator.AnimatorListener animatorListener, Object target, String propertyName, long date, float... values) {
        this.animatorListener = animatorListener;
        this.target = target;
        this.propertyName = propertyName;
        this.date = date;
        this.values = values;
    }

    public Animator.AnimatorListener getAnimatorListener() {
        return animatorListener;
    }

    public Object getTarget() {
        return target;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /** Duration in ms. */
    public long getDate() {
        return date;
    }

    public float[] getValues() {
        return values;
    }
}
