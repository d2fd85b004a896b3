/*
 * Cancellation handler that cancels a held scheduled future, ignoring the cancellation cause.
 */
package com;

import java.util.concurrent.ScheduledFuture;

import org.jetbrains.annotations.NotNull;

public final class CancelFutureOnCancel implements CancelHandler {
    @NotNull
    public final ScheduledFuture<?> future;

    public CancelFutureOnCancel(@NotNull ScheduledFuture<?> scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void onCancel(Throwable cause) {
        // Passing false stops pending runs but does not interrupt a task already running.
        this.future.cancel(false);
    }

    @Override
    @NotNull
    public final String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
