/*
 * Computes a value on first request and caches it, using a sentinel to tell an unset value apart
 * from a null result.
 */
package com;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object value = Uninitialized.VALUE;

    private final Object writeReplace() {
        // Serializing forces initialization and writes only the computed value.
        return new SerializedValue(getValue());
    }

    @Override
    public final T getValue() {
        if (this.value == Uninitialized.VALUE) {
            this.value = this.initializer.invoke();
            // Dropped after use so the initializer and anything it captures can be freed.
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    @NotNull
    public final String toString() {
        // Checks the sentinel first so printing never forces initialization.
        return this.value != Uninitialized.VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
