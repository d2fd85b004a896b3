/*
 * A queued task whose execute method runs a throwing callable and wraps any Exception in a
 * RuntimeException.
 */
package com;

public final class CallableTask extends QueuedTask {
    public final ThrowingCallable callable;

    public CallableTask(ThrowingCallable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final void execute() {
        try {
            this.callable.call();
        } catch (Exception e) {
            // The original exception is kept as the cause.
            throw new RuntimeException(e);
        }
    }
}
