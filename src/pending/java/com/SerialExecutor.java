/*
 * Holds a mutex and an atomic reference to the current Waiter, which starts as null. runExclusive
 * wraps a block in an ExclusiveBlock and runs it through CoroutineScopes.withScope with the given
 * continuation.
 */
package com;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SerialExecutor {

    @NotNull
    public final AtomicReference<Waiter> currentJob = new AtomicReference<>(null);

    @NotNull
    public final Mutex2 mutex = MutexFactory.create();

    public static final class Waiter {

        @NotNull
        public final Deferred2 signal;

        public Waiter(@NotNull Deferred2 signal) {
            MutationPriority priority = MutationPriority.Default;
            this.signal = signal;
        }
    }

    public static Object runExclusive(SerialExecutor serialExecutor, Function1 block, ContinuationHandle continuation) {
        MutationPriority priority = MutationPriority.Default;
        // Fails with NullPointerException before any work starts if the executor is null.
        serialExecutor.getClass();
        return CoroutineScopes.withScope(new ExclusiveBlock(serialExecutor, block, null), continuation);
    }
}
