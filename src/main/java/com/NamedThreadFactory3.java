package com;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets the same name and priority 10, the Java maximum.
 */
public final class NamedThreadFactory3 implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory3(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        thread.setPriority(10);
        return thread;
    }
}
