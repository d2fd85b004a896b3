/*
 * Wraps one string as a TokenSource; the value is fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextValue implements TokenSource {
    @NotNull
    public final String value;

    public TextValue(@NotNull String value) {
        this.value = value;
    }
}
