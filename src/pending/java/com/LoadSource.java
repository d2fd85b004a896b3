/*
 * Suspending load contract that takes load parameters, plus a provider interface that exposes a
 * LoadScope.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface LoadSource {

    public interface Provider {
        @NotNull
        LoadScope getScope();
    }

    Object load(@NotNull LoadParams params, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
