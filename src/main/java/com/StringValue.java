/*
 * Wraps one string as an AccountsActionScope, kept in a public final field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringValue implements AccountsActionScope {
    @NotNull
    public final String value;

    public StringValue(@NotNull String str) {
        this.value = str;
    }
}
