/*
 * Produces a value on every get call by having the owner's binder bind a new Callback built from
 * the owner and the factory; this class caches nothing, so each call binds again.
 */
package com;

public final class DependencyProvider implements ValueProvider {
    public final RegistryRuntime factory;
    public final ComponentSpec owner;

    public DependencyProvider(RegistryRuntime factory, ComponentSpec owner) {
        this.factory = factory;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        ComponentSpec owner = this.owner;
        return owner.binder.bind(new Callback(owner, this.factory));
    }
}
