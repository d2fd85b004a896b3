/*
 * Two-argument function that moves a shared float toward the first argument by an interpolated
 * step; the second argument is only read as a Float.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmoothFloatUpdater implements Function2 {
    public final SmoothFloatState state;
    public final Interpolator interpolator;

    public SmoothFloatUpdater(SmoothFloatState state, Interpolator interpolator) {
        this.state = state;
        this.interpolator = interpolator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        SmoothFloatState smoothFloatState = this.state;
        float f = smoothFloatState.value;
        // Only the difference is interpolated and then added back: a value of 2, a target of 10
        // and an interpolator that halves its input give 2 + 4 = 6.
        smoothFloatState.value = interpolator.interpolate(floatValue - f) + f;
        return Unit.INSTANCE;
    }
}
