/*
 * A Lazy whose value is supplied up front, so getValue just returns it and toString prints it,
 * giving "null" for a null value.
 */
package com;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResolvedLazy<T> implements Lazy<T>, Serializable {
    public final T value;

    public ResolvedLazy(T t) {
        this.value = t;
    }

    @Override // com.Lazy
    public final T getValue() {
        return this.value;
    }

    @Override
    @NotNull
    public final String toString() {
        return String.valueOf(this.value);
    }
}
