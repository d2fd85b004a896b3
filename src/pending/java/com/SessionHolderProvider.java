/*
 * Supplier that always returns one DefaultSessionHolder, created once per provider in the
 * constructor; the shared instance is built when the class loads.
 */
package com;

public final class SessionHolderProvider implements ValueSupplier {
    public final Suppliers.InstanceSupplier holder;
    public static final SessionHolderProvider instance;

    public SessionHolderProvider() {
        DefaultSessionHolder sessionHolder = new DefaultSessionHolder();
        this.holder = new Suppliers.InstanceSupplier<>(sessionHolder);
    }

    @Override
    public final Object get() {
        return (SessionHolder) this.holder.instance;
    }

    static {
        SessionHolderProvider sessionHolderProvider = new SessionHolderProvider();
        instance = sessionHolderProvider;
    }
}
