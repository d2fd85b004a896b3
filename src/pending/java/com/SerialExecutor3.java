/*
 * Runs submitted work in sequence on an executor service. Each submit links a new continuation to
 * lastTask through lastTask.i on the executor and stores the returned task as the new tail; the
 * chain starts from an already-completed task.
 */
package com;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor3 implements Executor {
    public final Object lock = new Object();
    public Task<?> lastTask = TaskResults.forResult(null);
    public final ExecutorService executor;

    public SerialExecutor3(ExecutorService executorService) {
        this.executor = executorService;
    }

    public final Task<Void> submit(final Runnable runnable) {
        Task<Void> taskI;
        // Under the lock the read, link and store act as one step, so two concurrent submits
        // cannot both link onto the same predecessor.
        synchronized (this.lock) {
            taskI = this.lastTask.i(this.executor, new RunnableContinuation(runnable));
            this.lastTask = taskI;
        }
        return taskI;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Work passed to execute goes straight to the executor and takes no part in the submit
        // chain.
        this.executor.execute(runnable);
    }
}
