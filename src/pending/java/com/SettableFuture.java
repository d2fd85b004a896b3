/*
 * A future that is completed from outside. set, setException and setFuture each try to move the
 * shared value from null to a result with a single compare-and-set, so only the first caller wins
 * and later calls return false. A stored result is finished through BaseFuture.complete. setFuture
 * on a pending input instead stores a SetFuture placeholder and registers it as a listener on the
 * input.
 */
package com;

import java.util.Objects;

public final class SettableFuture<V> extends BaseFuture<V> {
    public SettableFuture() {
    }

    public final boolean set(V v) {
        Object value;
        // A null result is stored as the NULL_VALUE sentinel, because a null value field means the
        // future is not yet set.
        if (v == null) {
            value = BaseFuture.NULL_VALUE;
        } else {
            value = v;
        }
        if (BaseFuture.ATOMIC.compareAndSetValue(this, null, value)) {
            BaseFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setException(Throwable th) {
        Objects.requireNonNull(th);
        if (BaseFuture.ATOMIC.compareAndSetValue(this, null, new BaseFuture.Failure(th))) {
            BaseFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(PendingInputFuture<? extends V> pendingInputFuture) {
        BaseFuture.Failure failure;
        // getClass serves as a null check on the input future.
        pendingInputFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            if (!pendingInputFuture.isDone()) {
                BaseFuture.SetFuture listener = new BaseFuture.SetFuture<>(this, pendingInputFuture);
                if (BaseFuture.ATOMIC.compareAndSetValue(this, null, listener)) {
                    try {
                        pendingInputFuture.addListener(listener, DirectExecutor.INSTANCE);
                        return true;
                    } catch (Throwable th) {
                        try {
                            failure = new BaseFuture.Failure(th);
                        } catch (Throwable unused) {
                            failure = BaseFuture.Failure.FALLBACK;
                        }
                        BaseFuture.ATOMIC.compareAndSetValue(this, listener, failure);
                        return true;
                    }
                }
                // Another caller won the race, so the value is read again to see whether it is a
                // cancellation.
                obj = this.value;
            } else {
                // An input that is already done has its outcome copied directly, which completes
                // this future at once.
                Object futureValue = BaseFuture.getFutureValue(pendingInputFuture);
                if (BaseFuture.ATOMIC.compareAndSetValue(this, null, futureValue)) {
                    BaseFuture.complete(this);
                    return true;
                }
                return false;
            }
        }
        // If this future was already cancelled, the cancellation is passed on to the input with
        // the same interrupt flag.
        if (obj instanceof BaseFuture.Cancellation) {
            pendingInputFuture.cancel(((BaseFuture.Cancellation) obj).wasInterrupted);
        }
        return false;
    }
}
