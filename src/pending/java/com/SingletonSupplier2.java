/*
 * A Subscribable whose get always returns SuppliedValue.INSTANCE; Holder.INSTANCE is created when
 * Holder is first accessed.
 */
package com;

public final class SingletonSupplier2 implements Subscribable {
    public static final class Holder {
        public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();
    }

    @Override // com.Subscribable
    public final Object get() {
        return SuppliedValue.INSTANCE;
    }
}
