/* Stand-in for an obfuscated animation library (package com.b.a, not served by any registry), handing on to android.animation:
   the object animator: a(target, property, values) animates target's property; a_(ms) sets the duration. */
package com.b.a;

import android.animation.ObjectAnimator;

public class l extends q {

    private l(ObjectAnimator animator) {
        super(animator);
    }

    public static l a(Object target, String propertyName, float... values) {
        return new l(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public static l a(Object target, String propertyName, int... values) {
        return new l(ObjectAnimator.ofInt(target, propertyName, values));
    }

    /** Sets the duration in ms. */
    public l a_(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }
}
