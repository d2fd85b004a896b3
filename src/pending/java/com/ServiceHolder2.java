package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder2 extends CacheStore {
    @NotNull
    public final ServiceComponent service;

    public ServiceHolder2(@NotNull ServiceLocator serviceLocator) {
        super(new ConcurrentCache());
        // The component is resolved once at construction and kept for the holder's lifetime.
        this.service = (ServiceComponent) serviceLocator.get(ClassReferences.kotlinClass(ServiceComponent.class));
    }
}
