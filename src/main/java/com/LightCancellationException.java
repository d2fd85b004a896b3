/*
 * A CancellationException that skips stack trace capture, which keeps creating one cheap.
 */
package com;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class LightCancellationException extends CancellationException {
    @Override // java.lang.Throwable
    @NotNull
    public final Throwable fillInStackTrace() {
        // An empty trace replaces capture, so getStackTrace returns no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightCancellationException(String message) {
        super(message);
    }
}
