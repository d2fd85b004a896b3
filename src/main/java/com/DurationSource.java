/*
 * Timing hooks whose defaults do nothing: both await methods return a zero Velocity at once
 * without suspending, and both scale methods return 0.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DurationSource {
    default Object awaitSlot(long durationNanos, long targetNanos, @NotNull Continuation<? super Velocity> continuation) {
        return new Velocity(0L);
    }

    default long scale(int dragDelta, long remainingNanos) {
        return 0;
    }

    default Object awaitDelay(long targetNanos, @NotNull Continuation<? super Velocity> continuation) {
        return new Velocity(0L);
    }

    default long scaleRange(int startValue, long startNanos, long endNanos) {
        return 0;
    }
}
