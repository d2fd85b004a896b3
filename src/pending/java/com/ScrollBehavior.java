/*
 * Contract for scrolling: scale a value, run a fling as a coroutine, and report which scroll
 * directions are possible.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface ScrollBehavior {
    float computeScale(float value);

    Object performFling(@NotNull InputSource inputSource, @NotNull Function2 function2,
                        @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl);

    /**
     * Backward and overall scrolling are allowed by default; only canScrollForward must be
     * supplied.
     */
    default boolean canScrollAny() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }

    boolean canScrollForward();
}
