/*
 * Keeps a computing function in a ComputedValueHolder, which a() returns, and wraps values passed
 * to b in a ProvidedValue.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MutableStateHolder2<T> extends androidx.compose.runtime.e<T> {
    @NotNull
    public final ComputedValueHolder<T> state;

    public MutableStateHolder2(@NotNull Function1<? super ValueFactory3, ? extends T> function1) {
        super(new SwitchingFactory(1));
        this.state = new ComputedValueHolder<>(function1);
    }

    @Override
    public final ValueHolder a() {
        return this.state;
    }

    @Override
    @NotNull
    public final ProvidedValue<T> b(T value) {
        // The third argument is true exactly when value is null.
        return new ProvidedValue<>(this, value, value == null, null, true);
    }
}
