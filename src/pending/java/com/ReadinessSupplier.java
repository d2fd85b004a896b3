/*
 * Shared supplier returning the readiness instance held by its provider, which starts with a
 * default one.
 */
package com;

public final class ReadinessSupplier implements ValueSupplier {

    public static final ReadinessSupplier INSTANCE = new ReadinessSupplier();

    public final Suppliers.InstanceSupplier provider = new Suppliers.InstanceSupplier(new DefaultReadiness());

    public ReadinessSupplier() {
    }

    @Override
    public final Object get() {
        return (Readiness) provider.instance;
    }
}
