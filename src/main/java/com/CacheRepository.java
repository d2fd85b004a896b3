/*
 * Declares a cache store contract: coroutine-style transactions that take a callback and a
 * continuation, with or without a result, two version lookups, and opening an action flow.
 */
package com;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface CacheRepository {
    Object transaction(@NotNull Function1 arg1, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl arg2);

    Object transactionWithResult(@NotNull Function2 arg1, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl arg2);

    Integer findVersion();

    @NotNull
    ActionFlow openConnection();

    Integer getVersion();
}
