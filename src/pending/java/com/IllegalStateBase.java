/*
 * Base for cancellation exceptions that skip the usual stack capture. fillInStackTrace installs
 * one of three prebuilt traces, chosen by kind (0, 1, or any other value), and returns the
 * exception itself.
 */
package com;

import java.util.concurrent.CancellationException;

public abstract class IllegalStateBase extends CancellationException {
    public final int kind;

    public IllegalStateBase(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                this.setStackTrace(AwaitTraces.STACK_TRACE);
                break;
            case 1:
                this.setStackTrace(Checks.STACK_TRACE);
                break;
            default:
                this.setStackTrace(TraceDefaults.STACK_TRACE);
                break;
        }
        return this;
    }
}
