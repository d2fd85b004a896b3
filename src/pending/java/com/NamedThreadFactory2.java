/*
 * Creates threads through the platform default factory, wraps each task, and gives every thread
 * the same fixed name.
 */
package com;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    /**
     * The default factory supplies non-daemon, normal-priority threads in the current thread
     * group.
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory2(@NonNull String threadName) {
        this.threadName = threadName;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        WrappedRunnable wrapped = new WrappedRunnable(1, runnable);
        Thread thread = this.defaultFactory.newThread(wrapped);
        // Replaces the default generated name. Every thread from this factory shares one name.
        thread.setName(this.threadName);
        return thread;
    }
}
