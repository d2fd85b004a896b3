/*
 * Holds one non-null string value as a StringPairLike.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedValue6
    implements StringPairLike {

    @NotNull
    public final String value;

    public NamedValue6(@NotNull String str) {
        this.value = str;
    }
}
