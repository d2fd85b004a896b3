/*
 * Value wrapper for a two-float offset packed into one long, with x in the high 32 bits and y in
 * the low 32. Equality and hashing use only the packed bits.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @NotNull
    public static String formatDpOffset(long v) {
        // One reserved bit pattern means unspecified and prints as a label instead of coordinates.
        if(v == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        // Shifting right by 32 and truncating to int gives the high word's float bits; masking
        // with 0xFFFFFFFF keeps the low word for y.
        String x = ColorUtils2.formatDp(Float.intBitsToFloat(((int)(v >> 32))));
        String y = ColorUtils2.formatDp(Float.intBitsToFloat(((int)(v & 0xFFFFFFFFL))));
        return "(" + x + ", " + y + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof DpOffset) {
            long other = ((DpOffset) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    @NotNull
    public final String toString() {
        return formatDpOffset(this.packedValue);
    }
}
