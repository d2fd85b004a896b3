/*
 * Holds a single string key as one kind of ChangeCountryLoadResult.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringKey2 implements ChangeCountryLoadResult {

    @NotNull
    public final String key;

    public StringKey2(@NotNull String str) {
        this.key = str;
    }

}
