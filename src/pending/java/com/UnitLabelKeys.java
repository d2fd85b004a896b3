/*
 * Holds a shared key set of three two-letter unit labels for token reading.
 */
package com;

public final class UnitLabelKeys {
    public static final TokenReader.KeySet UNIT_KEYS = TokenReader.KeySet.of("nm", "mm", "hd");
}
