/*
 * Runnable that hands a finished future's outcome to a trigger-URI callback: failures go to
 * onFailure, while success marks the owning manager's registration as done, logs it and moves on
 * to the next trigger. The result is read without a timeout, so the task should run only once the
 * future is done.
 */
package com;

import com.google.android.gms.measurement.internal.zzov;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackTask<V> implements Runnable {
    public final Future<V> future;
    public final TriggerUriCallback callback;

    public FutureCallbackTask(PendingInputFuture pendingInputFuture, TriggerUriCallback callback) {
        this.future = pendingInputFuture;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future<V> future = this.future;
        // A future that can report its failure directly is asked first, which skips get() and its
        // exception wrapping.
        boolean z = future instanceof FailureAwareFuture;
        TriggerUriCallback callback = this.callback;
        if (z) {
            Throwable failure = ((FailureAwareFuture) future).getFailure();
            if (failure != null) {
                callback.onFailure(failure);
                return;
            }
        }
        try {
            StateChecks.checkState(future, "Future was expected to be done: %s", future.isDone());
            // Wait for the result without giving up on interrupts, restoring the flag afterwards
            boolean interrupted = false;
            while (true) {
                try {
                    future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    // On the error path the interrupt flag is restored before rethrowing, so an
                    // interrupt seen while waiting is not lost.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                break;
            }
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable th) {
            callback.onFailure(th);
            return;
        }
        // callback.owner is cast to TriggerUriManager, so callbacks reaching this point must be
        // built with a manager as owner.
        TriggerUriManager manager = (TriggerUriManager) callback.owner;
        manager.checkOnWorker();
        callback.finish();
        // The pending flag and state are updated before processNextTrigger is called.
        manager.registrationPending = false;
        manager.registrationState = 1;
        EventLog log = manager.host.log;
        Components.ensureInitialized(log);
        log.verbose.log(((zzov) callback.trigger).a, "Successfully registered trigger URI");
        manager.processNextTrigger();
    }

    @Override
    public final String toString() {
        // The string form names this task and adds one entry holding the callback, linked onto the
        // helper's tail.
        DebugStrings.Helper helper = DebugStrings.helperFor(this);
        DebugStrings.Helper.Entry entry = new DebugStrings.Helper.Entry();
        helper.tail.next = entry;
        helper.tail = entry;
        entry.value = this.callback;
        return helper.toString();
    }
}
