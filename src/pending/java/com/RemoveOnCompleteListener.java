/*
 * Drops a pending completion source from a registry's client results once its task finishes.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoveOnCompleteListener implements OnCompleteListener {
    public final CompletionSource pendingTask;
    public final PendingResultRegistry registry;

    public RemoveOnCompleteListener(PendingResultRegistry registry, CompletionSource pendingTask) {
        this.registry = registry;
        this.pendingTask = pendingTask;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Runs on any completion, whether successful, failed or cancelled, and ignores the task's
        // result.
        this.registry.clientResults.remove(this.pendingTask);
    }
}
