/*
 * Factory that builds a new Uploader on each get call. Its six providers are stored at
 * construction and resolved only inside get. Each Uploader also receives its own new WallTimeClock
 * and Binding(13).
 */
package com;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TrackerProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final InstanceProvider workSchedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Resolver> resolverProvider;
    public final Provider<ReportListener> reportListenerProvider;

    public TrackerProvider(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, InstanceProvider workSchedulerProvider, Provider executorProvider, Provider resolverProvider, Provider reportListenerProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.executorProvider = executorProvider;
        this.resolverProvider = resolverProvider;
        this.reportListenerProvider = reportListenerProvider;
    }

    @Override
    public final Object get() {
        // The work scheduler provider is typed InstanceProvider, so its result is cast to
        // WorkScheduler; each call yields a distinct Uploader.
        return new Uploader(this.contextProvider.get(), this.backendRegistryProvider.get(), this.eventStoreProvider.get(), (WorkScheduler) this.workSchedulerProvider.get(), this.executorProvider.get(), this.resolverProvider.get(), new WallTimeClock(), new Binding(13), this.reportListenerProvider.get());
    }
}
