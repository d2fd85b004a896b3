/*
 * Singleton ValueSupplier that builds a ConfigValuesImpl when constructed, wraps it in an
 * InstanceSupplier, and returns that supplier's instance as ConfigValues on each get.
 */
package com;

public final class LazyValueHolder implements ValueSupplier {

    public static final LazyValueHolder INSTANCE = new LazyValueHolder();
    public final SupplierUtils.InstanceSupplier supplier;

    public LazyValueHolder() {
        ConfigValuesImpl factory = new ConfigValuesImpl();
        this.supplier = new SupplierUtils.InstanceSupplier<>(factory);
    }

    @Override
    public final Object get() {
        return (ConfigValues) this.supplier.instance;
    }
}
