/*
 * Completion listener that, when a task finishes, removes the task's key from the owner's pending
 * task map and cancels the associated timeout future.
 */
package com;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class RemoveAndCancelListener implements OnCompleteListener {
    public final PendingTasks owner;
    public final String key;
    public final ScheduledFuture timeoutFuture;

    public RemoveAndCancelListener(PendingTasks owner, String key, ScheduledFuture timeoutFuture) {
        this.owner = owner;
        this.key = key;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public final void onComplete(Task task) {
        PendingTasks owner = this.owner;
        String key = this.key;
        Future timeoutFuture = this.timeoutFuture;
        // The removal holds the map's own lock, matching any other code that locks the same map.
        synchronized (owner.tasks) {
            owner.tasks.remove(key);
        }
        // cancel(false) stops a timeout that has not started yet but does not interrupt one that
        // is already running.
        timeoutFuture.cancel(false);
    }
}
