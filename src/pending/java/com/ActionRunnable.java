/*
 * Wraps a CompletionNotifier callback as a Runnable, calling it each time run() executes.
 */
package com;

public final class ActionRunnable implements Runnable {
    public final CompletionNotifier.Callback action;

    public ActionRunnable(CompletionNotifier.Callback action, Throwable error) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.call();
    }
}
