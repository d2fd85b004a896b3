/*
 * Holds one string constant, computed once at class load by passing two byte arrays to
 * DecimalParser.decode.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DecodedConstants {
    @NotNull
    public static final String VALUE;

    static {
        VALUE = DecimalParser.decode(new byte[]{}, new byte[]{});
    }
}
