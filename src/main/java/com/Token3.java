/*
 * Token implementation that holds one non-null string value, set at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Token3 implements Token {

    @NotNull
    public final String value;

    public Token3(@NotNull String str) {
        this.value = str;
    }
}
