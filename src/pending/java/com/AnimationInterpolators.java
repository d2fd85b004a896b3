/*
 * Eagerly built shared interpolator instances plus small helpers. lerpInRange clamps to f or f2
 * outside the range f3 to f4 and otherwise turns f5 into a 0 to 1 fraction handed to lerp.
 */
package com;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationInterpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInCurve fastOutSlowInInterpolator;
    public static final AccelerateCurve accelerateInterpolator;
    public static final OvershootCurve overshootInterpolator;
    public static final DecelerateInterpolator decelerateInterpolator;

    static {
        fastOutSlowInInterpolator = new FastOutSlowInCurve();
        accelerateInterpolator = new AccelerateCurve();
        overshootInterpolator = new OvershootCurve(OvershootCurve.DEFAULT_VALUES);
        decelerateInterpolator = new DecelerateInterpolator();
    }

    public static float lerp(float f, float f2, float f3) {
        return MiscUtils.lerp(f2, f, f3, f);
    }

    public static float lerpInRange(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        // With f3 = 10, f4 = 20 and f5 = 15 the fraction passed on is 0.5.
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(float f, int i3, int i4) {
        // The scaled span is rounded before the start is added: f = 0.5, i3 = 10 and i4 = 13 gives
        // round(1.5) = 2, so the result is 12.
        return Math.round(f * (i4 - i3)) + i3;
    }
}
