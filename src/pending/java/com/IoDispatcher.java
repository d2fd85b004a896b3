/*
 * Coroutine dispatcher, reported as Dispatchers.IO, that sends each task to the shared scheduler
 * held by CoroutineContext2.INSTANCE.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class IoDispatcher extends CoroutineDispatcher2 {

    @NotNull
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    @NotNull
    public final CoroutineDispatcher2 limitedParallelism(int i) {
        ParallelismChecks.checkParallelism(i);
        // A limit at or above MAX_PARALLELISM returns the dispatcher itself, since a limited view
        // would add nothing; smaller limits use the base implementation.
        if (i >= ParallelismLimits.MAX_PARALLELISM) {
            return this;
        }
        return super.limitedParallelism(i);
    }

    @Override
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        CoroutineContext2.INSTANCE.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        // Differs from dispatch only in passing true as the last scheduler argument.
        CoroutineContext2.INSTANCE.scheduler.dispatch(runnable, true, true);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Dispatchers.IO";
    }

    public IoDispatcher() {
    }
}
