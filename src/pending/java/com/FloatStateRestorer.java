/*
 * Restores a FloatAnimationState from a saved number by building a new Animatable at that value
 * with the same float converter as the default constructor.
 */
package com;

import androidx.compose.animation.Animatable;
import kotlin.jvm.functions.Function1;

public final class FloatStateRestorer extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FloatStateRestorer restoreLambda = new FloatStateRestorer(1);

    @Override
    public final Object invoke(Object obj) {
        // The saved value may be any Number, since it is converted with floatValue before boxing.
        return new FloatAnimationState(new Animatable(Float.valueOf(((Number) obj).floatValue()), Checks.floatConverter, null, 12));
    }

    public FloatStateRestorer(int i) {
        super(i);
    }
}
