/* Stand-in for an obfuscated animation library (package com.b.a, not served by any registry), handing on to android.animation:
   the value animator: b(int...) makes one, a(int[]) sets values, a(b_2) adds an update listener,
   d(ms) sets the duration, u() is the current value and A() the current fraction. */
package com.b.a;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class q extends a_2 {

    /** Called on every frame with the animator. */
    public interface b_2 {
        void a(q animation);
    }

    protected ValueAnimator mAnimator;

    public q() {
        mAnimator = new ValueAnimator();
    }

    q(ValueAnimator animator) {
        mAnimator = animator;
    }

    @Override
    protected Animator animator() {
        return mAnimator;
    }

    public static q b(int... values) {
        return new q(ValueAnimator.ofInt(values));
    }

    /** Sets int values. */
    public void a(int... values) {
        mAnimator.setIntValues(values);
    }

    /** Sets the repeat count (-1 repeats forever). */
    public void a(int repeatCount) {
        mAnimator.setRepeatCount(repeatCount);
    }

    public void a(final b_2 listener) {
        if (listener == null) {
            return;
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.a(q.this);
            }
        });
    }

    /** Sets the duration in ms. */
    public q d(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    public Object u() {
        return mAnimator.getAnimatedValue();
    }

    public float A() {
        return mAnimator.getAnimatedFraction();
    }
}
