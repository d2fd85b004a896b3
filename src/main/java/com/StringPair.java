/*
 * Immutable holder of two non-null strings, name and value, both set once in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringPair {
    @NotNull
    public final String name;
    @NotNull
    public final String value;

    public StringPair(@NotNull String name, @NotNull String value) {
        this.name = name;
        this.value = value;
    }
}
