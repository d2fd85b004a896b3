/*
 * Cancellable that pulls a posted Runnable back off the handler held by a HandlerHolder.
 */
package com;

public final class CallbackRemover implements Cancellable {
    public final HandlerHolder holder;
    public final Runnable task;

    public CallbackRemover(HandlerHolder holder, Runnable task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // Removes pending posts of this exact Runnable instance; if it has already run or was
        // never posted, nothing happens.
        this.holder.handler.removeCallbacks(this.task);
    }
}
