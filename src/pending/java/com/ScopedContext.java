/*
 * A coroutine scope holding a dispatcher holder and a job holder. getCoroutineContext does not use
 * either of them: it returns the shared MainDispatcherHolder.dispatcher, so every ScopedContext
 * has the same context.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ScopedContext implements kotlinx.coroutines.CoroutineScope
{
    @NotNull
    public final AnalyticsTracker dispatcherHolder;
    @NotNull
    public final JobHandle jobHolder;
    
    public ScopedContext(@NotNull final AnalyticsTracker dispatcherHolder, @NotNull final JobHandle jobHolder) {
        this.dispatcherHolder = dispatcherHolder;
        this.jobHolder = jobHolder;
    }
    
    @NotNull
    @Override
    public final CoroutineContext getCoroutineContext() {
        final CoroutineContext2 defaultDispatcher = DefaultDispatchers.defaultDispatcher;
        // Coroutines launched in this scope run on that shared dispatcher, whichever holders the
        // instance was built with.
        return MainDispatcherHolder.dispatcher;
    }
}
