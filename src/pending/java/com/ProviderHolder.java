/*
 * Shared supplier that wraps a new flags object in an instance supplier once; get returns that
 * supplier's instance cast to ProviderResult, so a type mismatch fails at get.
 */
package com;

public final class ProviderHolder implements ValueSupplier {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Suppliers.InstanceSupplier provider;

    public ProviderHolder() {
        ExperimentReportingFlags flags = new ExperimentReportingFlags();
        provider = new Suppliers.InstanceSupplier<>(flags);
    }

    @Override
    public final Object get() {
        return (ProviderResult) provider.instance;
    }
}
