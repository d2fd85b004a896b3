/*
 * Cancellation used for timeouts, with the wait given in milliseconds in its message; for example,
 * 500 produces "Timed out waiting for 500 ms".
 */
package com;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class TimeoutException2 extends CancellationException {
    public TimeoutException2(long n) {
        super("Timed out waiting for " + n + " ms");
    }

    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        // Installs the shared empty trace instead of walking the stack, so creating this exception
        // captures no frames.
        setStackTrace(StackTraces.EMPTY);
        return (Throwable)this;
    }
}
