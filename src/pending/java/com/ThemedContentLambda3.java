/*
 * Composable lambda that runs the PinDots entering animation for the held EnteringAnimationState;
 * the int constructor argument is not kept.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda3 implements Function2 {
    public final EnteringAnimationState animation;

    public ThemedContentLambda3(EnteringAnimationState animationState, int i) {
        this.animation = animationState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer aVar2 = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The changed flags passed on come from updateChangedFlags(9), not from the incoming
        // integer.
        PinDotsKt.animateEntering(this.animation, aVar2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
