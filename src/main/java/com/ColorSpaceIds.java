/*
 * Defines packed long ids for four color spaces, with zero as the id for none, and maps an id back
 * to a display name.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ColorSpaceIds {
    public static final long CMYK_ID;
    public static final int NONE_ID = 0;
    public static final long LAB_ID;
    public static final long RGB_ID;
    public static final long XYZ_ID;

    // Each id packs a count into the high 32 bits and an index into the low 32 bits.
    static {
        long high3 = 3;
        long high4 = 4;
        // For example, RGB_ID is 3 << 32 = 12884901888, LAB_ID is 12884901890 and CMYK_ID is 4 <<
        // 32 | 3 = 17179869187.
        RGB_ID = (high3 << 32) | (0 & 0xffffffffL);
        XYZ_ID = (high3 << 32) | (1 & 0xffffffffL);
        LAB_ID = (high3 << 32) | (2 & 0xffffffffL);
        CMYK_ID = (high4 << 32) | (3 & 0xffffffffL);
    }

    /**
     * Checks the four known ids in turn; any other value, including NONE_ID, falls through to
     * "Unknown", so the result is never null.
     */
    @NotNull
    public static String nameOf(long id) {
        if (isSameId(id, RGB_ID)) {
            return "Rgb";
        }
        if (isSameId(id, XYZ_ID)) {
            return "Xyz";
        }
        if (isSameId(id, LAB_ID)) {
            return "Lab";
        }
        if (isSameId(id, CMYK_ID)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    /**
     * Compares the full 64-bit values, so two ids match only when both their high and low halves
     * are equal.
     */
    public static final boolean isSameId(long first, long second) {
        return first == second;
    }
}
