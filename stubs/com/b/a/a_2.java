/* Stand-in for an obfuscated animation library (package com.b.a, not served by any registry), handing on to android.animation:
   the animator base with its listener a_3 (a = start, b = end, c = cancel, d = repeat). */
package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class a_2 {

    /** a(..) started, b(..) ended, c(..) cancelled, d(..) repeated. */
    public interface a_3 {
        void a(a_2 animation);

        void b(a_2 animation);

        void c(a_2 animation);

        void d(a_2 animation);
    }

    /** The android animator doing the work. */
    protected abstract Animator animator();

    /** Adds a listener. */
    public void a(final a_3 listener) {
        if (listener == null) {
            return;
        }
        animator().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(a_2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(a_2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(a_2.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d(a_2.this);
            }
        });
    }

    /** Starts. */
    public void a() {
        animator().start();
    }

    /** Sets the start delay in ms. */
    public void a(long startDelay) {
        animator().setStartDelay(startDelay);
    }

    /** Sets the interpolator. */
    public void a(android.animation.TimeInterpolator interpolator) {
        animator().setInterpolator(interpolator);
    }

    public void cancel() {
        animator().cancel();
    }

    public void end() {
        animator().end();
    }

    public boolean isRunning() {
        return animator().isRunning();
    }
}
