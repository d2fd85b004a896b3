/*
 * A process-wide supplier whose get returns the instance field of an InstanceSupplier, which is
 * built once around a new DependencyFactory.
 */
package com;

public final class SingletonSupplier implements ValueSupplier {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final Suppliers.InstanceSupplier holder;

    public SingletonSupplier() {
        DependencyFactory factory = new DependencyFactory();
        this.holder = new Suppliers.InstanceSupplier<>(factory);
    }

    @Override
    public final Object get() {
        // The field is read directly on each call, and no lock is taken here.
        return this.holder.instance;
    }
}
