/*
 * A ValueGetter that returns the value given at construction on every get call.
 */
package com;

public final class ConstantSupplier<T> implements ValueGetter<T> {
    public final T value;

    public ConstantSupplier(final T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
