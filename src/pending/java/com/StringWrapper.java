/*
 * Callback2 implementation that only holds one non-null string value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringWrapper implements Callback2 {

    @NotNull
    public final String value;

    public StringWrapper(@NotNull String str) {
        this.value = str;
    }
}
