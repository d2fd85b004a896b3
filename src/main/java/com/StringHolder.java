/*
 * A toast variant that carries one non-null text string, fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringHolder implements ToastVariant {
    @NotNull
    public final String text;

    public StringHolder(@NotNull String str) {
        this.text = str;
    }
}
