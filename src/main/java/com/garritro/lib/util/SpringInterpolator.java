/*
 * Eases from 0 to 1 with a decaying spring-like overshoot whose oscillation period is set by
 * factor.
 */
package com.garritro.lib.util;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    private float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 the sine is sin(-π/2) = -1, so the result is 0.
        return (float)(Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
