/*
 * Singleton supplier that creates one ProvidedStateImpl when constructed and hands back that same
 * object on each get call.
 */
package com;

public final class StateProvider implements ValueSupplier {
    public static final StateProvider instance = new StateProvider();
    public final Suppliers.InstanceSupplier provider;

    public StateProvider() {
        ProvidedStateImpl stateProvider = new ProvidedStateImpl();
        this.provider = new Suppliers.InstanceSupplier<>(stateProvider);
    }

    @Override
    public final Object get() {
        return (ProvidedState)this.provider.instance;
    }
}
