/*
 * Connects an Android OutcomeReceiver callback to a suspended coroutine continuation. The
 * inherited AtomicBoolean starts false and records whether an outcome has arrived. Only the first
 * call of onResult or onError resumes the continuation.
 */
package com;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver {

    @NotNull
    public final CancellableContinuationImpl continuation;

    public ContinuationOutcomeReceiver(@NotNull CancellableContinuationImpl cancellableContinuationImpl) {
        super(false);
        this.continuation = cancellableContinuationImpl;
    }

    public final void onError(@NotNull E error) {
        // compareAndSet lets exactly one callback win; any later call from either method is
        // dropped, so the continuation resumes once.
        if (compareAndSet(false, true)) {
            // The error is wrapped as a failure result before resuming.
            this.continuation.resumeWith(new Result4.Failure(error));
        }
    }

    public final void onResult(R result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    @NotNull
    public final String toString() {
        // Shows the flag, for example outcomeReceived = true after a callback.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
