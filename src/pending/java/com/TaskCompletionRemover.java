/*
 * Task continuation that, once a task completes, removes its key from the owner's tasks under the
 * owner's lock and returns the task unchanged.
 */
package com;

import com.google.android.gms.tasks.Task;

public final class TaskCompletionRemover implements TaskContinuation2 {
    public final TaskOwner owner;
    public final String key;

    public TaskCompletionRemover(TaskOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object continueWith(Task task) {
        TaskOwner taskOwner = this.owner;
        String str = this.key;
        synchronized (taskOwner) {
            taskOwner.tasks.remove(str);
        }
        return task;
    }
}
