/*
 * Names each new thread with a prefix fixed by the constructor flag plus a counter, such as
 * "WM.task-1" and then "WM.task-2" for a task executor, or "androidx.work-1" onward otherwise.
 */
package com;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean isTaskExecutor;
    /**
     * Atomic, so concurrent newThread calls never share a number; incrementAndGet makes the first
     * thread 1, not 0.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    public WorkerThreadFactory(boolean taskExecutor) {
        this.isTaskExecutor = taskExecutor;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str;
        if (this.isTaskExecutor) {
            str = "WM.task-";
        } else {
            str = "androidx.work-";
        }
        return new Thread(runnable, str + this.threadCounter.incrementAndGet());
    }
}
