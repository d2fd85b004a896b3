/*
 * Holds a pair of functions converting values of type T to animation vectors and back, handed out
 * unchanged by the two getters.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class VectorConverterImpl<T, V extends AnimationVector2> implements VectorConverter<T, V> {
    @NotNull
    public final Function1<V, T> backward;
    @NotNull
    public final Function1<T, V> forward;

    /**
     * The first argument becomes forward and the second backward; both wildcard types are cast to
     * exact ones without a check.
     */
    public VectorConverterImpl(@NotNull Function1<? super T, ? extends V> function1, @NotNull Function1<? super V, ? extends T> function12) {
        this.forward = (Function1<T, V>) (Function1) function1;
        this.backward = (Function1<V, T>) (Function1) function12;
    }

    @Override
    @NotNull
    public final Function1<V, T> getBackward() {
        return this.backward;
    }

    @Override
    @NotNull
    public final Function1<T, V> getForward() {
        return this.forward;
    }
}
