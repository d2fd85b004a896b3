/*
 * Immutable pairing of an animated value state with an optional fraction. The fraction is boxed
 * and may be null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AnimationKeyframe<T, V extends MotionVector> {

    @NotNull
    public final AnimatedValueState<T, V> spec;
    public final Float fraction;

    public AnimationKeyframe(Float f, @NotNull AnimatedValueState animatedValueState) {
        this.fraction = f;
        this.spec = animatedValueState;
    }
}
