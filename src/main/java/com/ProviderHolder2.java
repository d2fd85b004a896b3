package com;

import org.jetbrains.annotations.NotNull;

/**
 * Obtains the DemoDepositApi service from the factory once, at construction.
 */
public final class ProviderHolder2 {
    @NotNull
    public final DemoDepositApi analytics;

    public ProviderHolder2(@NotNull ApiFactory apiFactory) {
        this.analytics = (DemoDepositApi) apiFactory.getService(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DemoDepositApi.class));
    }
}
