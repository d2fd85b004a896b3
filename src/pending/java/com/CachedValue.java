/*
 * Subclass of androidx.compose.runtime.e whose b wraps a value in a ProvidedValue, together with
 * this instance and whether the value is null.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class CachedValue<T> extends androidx.compose.runtime.e<T> {

    @Override
    @NotNull
    public final ProvidedValue<T> b(T t) {
        return new ProvidedValue<>(this, t, t == null, null, false);
    }

    public CachedValue(Function0 function) {
        super(function);
    }
}
