/*
 * Wraps one non-null string value, stored exactly as passed.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedValue4 {

    @NotNull
    public final String value;

    public NamedValue4(@NotNull String value) {
        this.value = value;
    }
}
