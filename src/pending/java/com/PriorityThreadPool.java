/*
 * Thread pool that wraps submitted work in comparable PriorityTask futures. A priority-ordering
 * work queue passed to the constructor therefore runs higher-priority tasks first and
 * same-priority tasks by sequence. setPoolSize fixes core and maximum size to one value, and close
 * shuts the pool down and blocks until it has terminated.
 */
package com;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor implements AutoCloseable {

    public static final class PriorityTask extends FutureTask<PrioritizedTask> implements Comparable {
        /**
         * Kept so compareTo can read the priority and sequence of the wrapped task.
         */
        public final PrioritizedTask task;

        public PriorityTask(PrioritizedTask prioritizedTask) {
            super(prioritizedTask, null);
            this.task = prioritizedTask;
        }

        // higher priority first; equal priority by sequence
        @Override
        public final int compareTo(Object obj) {
            PrioritizedTask other = ((PriorityTask) obj).task;
            TaskQueue.Priority priority = this.task.priority;
            TaskQueue.Priority otherPriority = other.priority;
            // Example: ordinal 2 here and 0 in other give 0 - 2 = -2, so this task sorts first.
            // Equal priorities with sequences 5 and 3 give 2, so the other task sorts first.
            return priority == otherPriority ? this.task.sequence - other.sequence : otherPriority.ordinal() - priority.ordinal();
        }
    }

    public final void setPoolSize(int i) {
        // Setting both sizes to the same value keeps the pool at a fixed thread count.
        setCorePoolSize(i);
        setMaximumPoolSize(i);
    }

    @Override
    public final void close() {
        // The shared common pool is never shut down here.
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean zIsTerminated = isTerminated();
        if (zIsTerminated) {
            return;
        }
        shutdown();
        boolean z = false;
        // Waits in one-day slices and only leaves the loop once termination is seen.
        while (!zIsTerminated) {
            try {
                zIsTerminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
                // The first interrupt escalates to shutdownNow, which interrupts running workers;
                // later interrupts just keep waiting.
                if (!z) {
                    shutdownNow();
                    z = true;
                }
            }
        }
        // Restores the interrupt status swallowed while waiting, so callers still see it.
        if (z) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        // The cast requires a PrioritizedTask; any other Runnable throws ClassCastException.
        // execute is used so the queue receives the comparable wrapper itself, and that wrapper is
        // returned as a Future that completes with null.
        PriorityTask priorityTask = new PriorityTask((PrioritizedTask) runnable);
        execute(priorityTask);
        return priorityTask;
    }

    public PriorityThreadPool(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        super(i, i2, j, timeUnit, blockingQueue, threadFactory);
    }
}
