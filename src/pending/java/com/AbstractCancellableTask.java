/*
 * Holds task flags and cancels or restarts a loader's background work; both methods cast this to
 * BackgroundLoader, so only that subclass can use them. restart cancels first, then installs a new
 * LoadTask and calls executePendingTask.
 */
package com;

import androidx.annotation.NonNull;

public class AbstractCancellableTask<D> {

    public CompletionCallbacks.Listener callback;
    public boolean started;
    public boolean finished;
    public boolean cancelRequested;
    public boolean stopPending;

    public final void cancel() {
        // The task state is held by the loader subclass.
        BackgroundLoader loader = (BackgroundLoader) this;
        if (loader.currentTask != null) {
            boolean wasStarted = loader.started;
            if (!wasStarted) {
                if (wasStarted) {
                    loader.restart();
                } else {
                    loader.stopPending = true;
                }
            }
            // If an earlier task is still being cancelled, the current one is just dropped.
            // Otherwise it is flagged cancelled, and it becomes cancellingTask only if its future
            // cancels without interruption.
            if (loader.cancellingTask != null) {
                loader.currentTask = null;
                return;
            }
            BackgroundTask task = loader.currentTask;
            task.cancelled.set(true);
            if (task.future.cancel(false)) {
                loader.cancellingTask = loader.currentTask;
            }
            loader.currentTask = null;
        }
    }

    public final void restart() {
        BackgroundLoader loader = (BackgroundLoader) this;
        loader.cancel();
        loader.currentTask = loader.new LoadTask();
        loader.executePendingTask();
    }

    @NonNull
    @Override
    public final String toString() {
        // The hex part is the identity hash of the Class object, not of this instance.
        StringBuilder sb = new StringBuilder(64);
        Class<?> cls = getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append(" id=");
        sb.append(0);
        sb.append("}");
        return sb.toString();
    }
}
