/*
 * Maps a value of type T to a non-null ModelEntity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Converter<T> {
    @NotNull
    ModelEntity convert(T t);
}
