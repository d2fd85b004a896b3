package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder2 extends BaseRepository {
    @NotNull
    public final ServiceComponent service;

    public ServiceHolder2(@NotNull ApiFactory serviceLocator) {
        super(new ConcurrentCache());
        // The component is resolved once at construction and kept for the holder's lifetime.
        this.service = (ServiceComponent) serviceLocator.getService(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ServiceComponent.class));
    }
}
