/*
 * Runnable that stops one piece of work, identified by a WorkSpecToken, through the processor
 * manager reached from the WorkRuntime. Foreground work is looked up in foregroundWorkMap and
 * other work in enqueuedWorkMap. Map changes happen under the manager's lock, and any interrupt
 * happens after that lock is released.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ScheduledWorkStopper implements Runnable {
    public final WorkRuntime processor;
    public final WorkSpecToken token;
    public final boolean stopInForeground;

    static {
        Logger2.tag("StopWorkRunnable");
    }

    public ScheduledWorkStopper(@NonNull WorkRuntime processor, @NonNull WorkSpecToken token, boolean stopInForeground) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
    }

    @Override // java.lang.Runnable
    public final void run() {
        done:
        {
            // In the foreground branch, the run set for the id is dropped only when a worker was
            // found, but interrupt is called even when worker is null.
            if (this.stopInForeground) {
                ProcessorManager processorManager = this.processor.processorManager;
                WorkSpecToken workSpecToken = this.token;
                processorManager.getClass();
                // The work spec id is the key for every map consulted below.
                String workSpecId = workSpecToken.id.workSpecId;
                WorkerHandle worker;
                synchronized (processorManager.lock) {
                    Logger2.get().getClass();
                    worker = (WorkerHandle) processorManager.foregroundWorkMap.remove(workSpecId);
                    if (worker != null) {
                        processorManager.workRuns.remove(workSpecId);
                    }
                }
                ProcessorManager.interrupt(worker);
            } else {
                ProcessorManager processorManager = this.processor.processorManager;
                WorkSpecToken workSpecToken = this.token;
                processorManager.getClass();
                String workSpecId = workSpecToken.id.workSpecId;
                Object lock = processorManager.lock;
                WorkerHandle worker;
                synchronized (lock) {
                    // The worker is taken out of enqueuedWorkMap before the checks. It is
                    // interrupted only if workRuns holds a set for the id that contains this exact
                    // token, and that whole set is then removed.
                    worker = (WorkerHandle) processorManager.enqueuedWorkMap.remove(workSpecId);
                    if (worker == null) {
                        Logger2.get().getClass();
                        // Both early exits leave through break done and skip the interrupt; by
                        // then the entry has already been removed from enqueuedWorkMap.
                        break done;
                    }
                    Set runs = (Set) processorManager.workRuns.get(workSpecId);
                    if (runs == null || !runs.contains(workSpecToken)) {
                        break done;
                    }
                    Logger2.get().getClass();
                    processorManager.workRuns.remove(workSpecId);
                }
                ProcessorManager.interrupt(worker);
            }
        }
        Logger2 logger = Logger2.get();
        WorkId workId = this.token.id;
        logger.getClass();
    }
}
