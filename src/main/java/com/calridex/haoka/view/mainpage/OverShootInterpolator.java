/*
 * An interpolator that ends at 1; with factor 2 (the default) the curve rises above 1 before
 * settling.
 */
package com.calridex.haoka.view.mainpage;

import android.view.animation.LinearInterpolator;

public class OverShootInterpolator extends LinearInterpolator {
    private float factor;

    public OverShootInterpolator() {
        this.factor = 2.0f;
    }

    public OverShootInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float x) {
        // x is reassigned to t-1 inside the expression, giving x²((factor+1)x+factor)+1. For
        // example, factor 2 and t=0.5 give 0.25·0.5+1 = 1.125.
        return (float) ((x = x - 1) * x * ((factor + 1) * x + factor) + 1.0);
    }
}
