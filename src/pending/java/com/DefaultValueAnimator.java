/*
 * Value animator whose animate forwards to animateWith with the default callback from BitmapPools,
 * so implementers only supply animateWith.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface DefaultValueAnimator extends ValueAnimator2 {
    @Override
    default Object animate(@NotNull CoroutineScope4 scope, float value, @NotNull Continuation<? super Float> continuation) {
        // The continuation passed in must be a ContinuationImpl, or this cast throws
        // ClassCastException.
        return animateWith(scope, value, BitmapPools.DEFAULT_CALLBACK, (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation);
    }

    Object animateWith(@NotNull CoroutineScope4 scope, float value, @NotNull Function1 callback, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
