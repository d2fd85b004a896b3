/*
 * A CancellationException that does not capture the current call stack when it is created.
 */
package com;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class CancellationWithoutStackTrace extends CancellationException {
    public CancellationWithoutStackTrace(String str) {
        super(str);
    }

    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        // The trace is set to CommonUtils.EMPTY_STACK_TRACE instead of the current call stack, and
        // the exception itself is returned.
        setStackTrace(CommonUtils.EMPTY_STACK_TRACE);
        return this;
    }
}
