/*
 * Wraps another ThreadFactory and can rename each thread it creates and set its daemon flag. A
 * null pattern or a null daemon value leaves that property as the delegate set it.
 */
package com;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory4 implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePattern;
    public final AtomicLong counter;
    public final Boolean daemon;

    public NamedThreadFactory4(ThreadFactory delegate, String namePattern, AtomicLong counter, Boolean daemon) {
        this.delegate = delegate;
        this.namePattern = namePattern;
        this.counter = counter;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        Objects.requireNonNull(thread);
        if (namePattern != null) {
            // Locale.ROOT keeps the number unlocalized, and the counter advances only when a
            // pattern is set. With "worker-%d" and a counter at 0, threads are named worker-0,
            // worker-1, and so on.
            thread.setName(String.format(Locale.ROOT, namePattern, counter.getAndIncrement()));
        }
        if (daemon != null) {
            thread.setDaemon(daemon.booleanValue());
        }

        return thread;
    }
}
