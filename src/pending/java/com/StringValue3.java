/*
 * Wraps one string, annotated non-null, as both a ValueSource and a ResultContainer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringValue3 implements ValueSource, ResultContainer {

    @NotNull
    public final String value;

    public StringValue3(@NotNull String value) {
        this.value = value;
    }
}
