/*
 * Power-curve easing with a doubled exponent: ease-in by default, or a mirrored ease-out after
 * interpolate is called with reverse true.
 */
package com.altenor.company.views;

import android.view.animation.Interpolator;

class PowerInterpolator implements Interpolator {
    private float exponent;
    private boolean reverse;

    public float getExponent() {
        return this.exponent;
    }

    public float interpolate(float input, boolean reverse) {
        // The flag persists, so later getInterpolation calls keep the last direction.
        this.reverse = reverse;
        return getInterpolation(input);
    }

    public void setExponent(float exponent) {
        this.exponent = exponent;
    }

    public float getInterpolation(float input) {
        // Example with exponent 1: input 0.5 gives 0.25, or 0.75 when reversed.
        return this.reverse ? (float) (1.0D - Math.pow(1.0F - input, exponent * 2.0F)) : (float) Math.pow(input, this.exponent * 2.0F);
    }
}
