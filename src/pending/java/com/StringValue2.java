/*
 * Immutable ValueEntry wrapping one non-null String, set at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringValue2 implements ValueEntry {
    @NotNull
    public final String value;

    public StringValue2(@NotNull String value) {
        this.value = value;
    }
}
