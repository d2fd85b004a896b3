/*
 * Converts a polymorphic scope and a list into a non-null result.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ResultConverter<T> {
    @NotNull
    Object convert(@NotNull PolymorphicScope polymorphicScope, @NotNull ArrayList arrayList);
}
