/*
 * Adapts an AsyncResult to the SendChannel interface. Awaiting a value delegates to awaitInternal,
 * and closing with a cause completes the result exceptionally.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DeferredImpl<T> extends AsyncResult implements SendChannel<T> {

    @Override
    public final Object awaitValue(@NotNull Continuation<? super T> continuation) {
        // Returns whatever awaitInternal returns, which may be the suspension marker rather than a
        // value.
        Object result = awaitInternal((Continuation) continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final boolean closeWith(@NotNull Throwable cause) {
        // Marks the cause as not handled (false) and returns whatever completeWith reports.
        boolean completed = completeWith(new CompletedExceptionally(cause, false));
        return completed;
    }

    public DeferredImpl(boolean active) {
        super(active);
    }
}
