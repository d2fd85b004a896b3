/*
 * Holds one non-null string as a ChangeCountryLoadResult value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringKey implements ChangeCountryLoadResult {

    @NotNull
    public final String value;

    public StringKey(@NotNull String value) {
        this.value = value;
    }
}
