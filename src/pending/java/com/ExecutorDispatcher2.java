/*
 * Wraps each pending task in a TaskRunnable, built with the constant 1 and this object, and hands
 * it to the dispatcher's executor.
 */
package com;

public final class ExecutorDispatcher2 {
    public final TaskDispatcher dispatcher;

    public ExecutorDispatcher2(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void dispatch(PendingTask action) {
        dispatcher.executor.execute(
            new TaskRunnable(
                1,
                this,
                action
            )
        );
    }
}
