/*
 * Provider that turns a vector converter into a vectorized animation spec for the same value type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueConverter<T> extends ShaderProvider<T> {
    @NotNull
    <V extends AnimationVector> VectorizedSpec<V> convert(@NotNull VectorConverter<T, V> converter);
}
