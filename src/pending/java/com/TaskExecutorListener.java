/*
 * Completion listener that, when the task's o() check passes, hands a TaskDispatch for this
 * listener and task to the stored executor; otherwise it does nothing.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskExecutorListener implements CompletionListener {
    public final Executor executor;
    public final TaskCallback callback;
    public final Object lock = new Object();

    public TaskExecutorListener(@NonNull Executor executor, @NonNull TaskCallback taskCallback) {
        this.executor = executor;
        this.callback = taskCallback;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        if (task.o()) {
            synchronized (this.lock) {
            }
            // The dispatch is handed to the executor, so the thread the callback runs on depends
            // on that executor.
            this.executor.execute(new TaskDispatch(this, task));
        }
    }
}
