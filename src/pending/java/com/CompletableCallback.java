/*
 * Completion handler that passes a job's outcome to a future completer: cancellation cancels it,
 * other failures fail it, and a normal finish completes it with the job's value.
 */
package com;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletableCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final FutureAdapter.FutureCompleter<Object> $this_asCompletableFuture;
    public final Job2 $this_toCompletableFuture;

    public CompletableCallback(FutureAdapter.FutureCompleter futureCompleter, Job2 job2) {
        super(1);
        this.$this_asCompletableFuture = futureCompleter;
        this.$this_toCompletableFuture = job2;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null cause means normal completion, so getCompletedValue is read only in that case.
        if (th != null) {
            // CancellationException is told apart from other errors so the future ends cancelled
            // rather than failed.
            if (th instanceof CancellationException) {
                this.$this_asCompletableFuture.cancel();
            } else {
                this.$this_asCompletableFuture.fail(th);
            }
        } else {
            this.$this_asCompletableFuture.complete(this.$this_toCompletableFuture.getCompletedValue());
        }
        return Unit.INSTANCE;
    }
}
