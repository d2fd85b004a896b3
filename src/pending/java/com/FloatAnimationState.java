/*
 * Drives one float value with a Compose Animatable toward 1, toward 0 or toward any target, for
 * suspending callers. Each animate method returns the coroutine suspension marker when the
 * animation suspends and Unit when it finishes at once. saver pairs FloatStateSaver and
 * FloatStateRestorer, so that only the current float is stored and a new state is rebuilt from it.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class FloatAnimationState implements FloatAnimator {
    // Saves the current value and restores a state starting from it.
    @NotNull
    public static final ComposedItemsProvider saver = new ComposedItemsProvider(FloatStateSaver.saveLambda, FloatStateRestorer.restoreLambda);
    @NotNull
    public final Animatable<Float, AnimationResult> animatable;

    /**
     * The Animatable is shared with the saver, which reads its current value directly.
     */
    public FloatAnimationState(Animatable<Float, AnimationResult> animatable) {
        this.animatable = animatable;
    }

    @Override
    public final Object animateToFull(@NotNull FullAnimationContinuation continuation) {
        // Animates to 1.0; the other arguments are left at their defaults as the trailing mask
        // selects.
        Object obj = Animatable.c(this.animatable, new Float(1.0f), null, null, continuation, 14);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final Object animateTo(float f, @NotNull TargetAnimationContinuation continuation) {
        // Unlike the full and empty methods, this one calls the animatable's f with the
        // continuation first and the target second.
        Object result = this.animatable.f(continuation, new Float(f));
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object animateToEmpty(@NotNull EmptyAnimationContinuation continuation) {
        // Animates to 0.0 with the same defaults as animateToFull.
        Object obj = Animatable.c(this.animatable, new Float(0.0f), null, null, continuation, 14);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final boolean isAnimating() {
        return this.animatable.e();
    }

    public final float getCurrentValue() {
        // The animatable stores a boxed value, so it is read through Number before conversion to
        // float.
        return ((Number) this.animatable.d()).floatValue();
    }

    public FloatAnimationState() {
        // A new state starts at 0.0, the same value animateToEmpty targets.
        this(new Animatable(0.0f, Checks.floatConverter, null, 12));
    }
}
