/*
 * Adapts a ScheduledFuture to a coroutine DisposableHandle, so disposing the handle cancels the
 * scheduled task.
 */
package com;

import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.ScheduledFuture;

import org.jetbrains.annotations.NotNull;

public final class ScheduledFutureHandle implements DisposableHandle {
    @NotNull
    public final ScheduledFuture future;

    public ScheduledFutureHandle(@NotNull ScheduledFuture future) {
        this.future = future;
    }

    @Override  // com.DisposableHandle
    public final void dispose() {
        // Passing false means a run that has already started is not interrupted; the task is only
        // kept from starting.
        this.future.cancel(false);
    }

    @Override
    @NotNull
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
