/*
 * A ScheduledFuture whose scheduling behaviour comes from a delegate built by a factory. The
 * constructor hands the factory a FutureCompleter and keeps the returned future. Delay and
 * ordering queries are forwarded to that delegate, and cancelling this future cancels it.
 */
package com;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper<V> extends BaseFuture<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public interface FutureFactory<V> {
        ScheduledFuture create(FutureCompleter completer);
    }

    public ScheduledFutureWrapper(FutureFactory<V> futureFactory) {
        // The factory runs during construction, so the delegate exists before any query.
        this.delegate = futureFactory.create(new FutureCompleter() {
        });
    }

    @Override // java.lang.Comparable
    public final int compareTo(Delayed delayed) {
        // Ordering among Delayed items follows the delegate's delay.
        return this.delegate.compareTo(delayed);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    // Cancels the delegate, interrupting it only if this future was cancelled with interruption
    @Override
    public final void onCancel() {
        Object value = this.value;
        this.delegate.cancel(value instanceof BaseFuture.CancelledValue && ((BaseFuture.CancelledValue) value).interrupted);
    }
}
