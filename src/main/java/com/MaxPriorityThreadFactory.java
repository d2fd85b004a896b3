/*
 * Thread factory that gives every thread it creates the same configured name and the highest Java
 * thread priority.
 */
package com;

import java.util.concurrent.ThreadFactory;

public final class MaxPriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public MaxPriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // 10 is Thread.MAX_PRIORITY, so these threads are favoured over normal-priority ones.
        thread.setPriority(10);
        return thread;
    }
}
