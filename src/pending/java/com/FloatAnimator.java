/*
 * Animates a float from an offset with a starting velocity under the configured spec, hands the
 * run to AnimationRunner, and passes the suspension marker through.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FloatAnimator implements ValueAnimation<Float, AnimationResult> {
    @NotNull
    public final AnimationSpec<Float> spec;

    public FloatAnimator(@NotNull AnimationSpec<Float> spec) {
        this.spec = spec;
    }

    @Override
    public final Object animate(AnimationScope scope, Float offset, Float velocity, Function1 onUpdate, AnimationContinuation continuation) {
        float floatValue = offset.floatValue();
        float floatValue2 = velocity.floatValue();
        // The animation state starts at value 0 with the incoming velocity.
        AnimatedValueState state = NumberChecks.createState(0.0f, floatValue2, 28);
        float abs = Math.abs(floatValue);
        // The first value keeps the offset's magnitude but takes the velocity's sign. For example,
        // offset -10 with velocity 3 gives 10, and a zero velocity gives 0.
        Object result = AnimationRunner.run(scope, Math.signum(floatValue2) * abs, floatValue, state, this.spec, onUpdate, continuation);
        // A result that did not suspend is cast to AnimationOutcome, so AnimationRunner must
        // produce that type.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (AnimationOutcome) result;
    }
}
