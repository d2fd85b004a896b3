/*
 * Suspending animation that takes a scope and a float value and resumes with a Float.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueAnimator2 {
    Object animate(@NotNull CoroutineScope4 scope, float value, @NotNull Continuation<? super Float> continuation);
}
