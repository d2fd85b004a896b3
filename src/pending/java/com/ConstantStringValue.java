/*
 * StringValue implementation that holds the single string given at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConstantStringValue implements StringValue {
    @NotNull
    public final String value;

    public ConstantStringValue(@NotNull String str) {
        this.value = str;
    }
}
