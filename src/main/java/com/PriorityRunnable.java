/*
 * Wraps a runnable so the thread that runs it drops to priority 10 before the wrapped work runs.
 */
package com;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}
