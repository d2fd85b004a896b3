/*
 * Lazily builds the blocking executor: a cached thread pool with named threads, wrapped together
 * with the shared scheduled executor from the registrar.
 */
package com;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorFactory implements LazyProvider {
    @Override
    public final Object get() {
        LazyValue<ScheduledExecutorService> schedulerLazy = ExecutorsRegistrar.a;
        // A cached pool creates threads on demand and reuses idle ones.
        return new ScheduledExecutorDelegate(Executors.newCachedThreadPool(new PriorityThreadFactory("Firebase Blocking", 11, null)), ExecutorsRegistrar.d.get());
    }
}
