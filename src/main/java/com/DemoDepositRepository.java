/*
 * Obtains the DemoDepositApi service once from the given factory, keyed by its Kotlin class, and
 * keeps it in a final field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DemoDepositRepository {
    @NotNull
    public final DemoDepositApi analytics;

    public DemoDepositRepository(@NotNull ApiFactory apiFactory) {
        this.analytics = (DemoDepositApi) apiFactory.getService(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DemoDepositApi.class));
    }
}
