/*
 * Wraps a size packed into one long, with width float bits in the high 32 bits and height float
 * bits in the low 32, plus static helpers that work on the raw long.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PackedSize {

    public final long packedValue;

    public PackedSize(final long packedValue) {
        this.packedValue = packedValue;
    }

    public static final float getHeightImpl(final long value) {
        // E.g. width 2.0f (0x40000000) and height 1.0f (0x3F800000) pack to 0x400000003F800000,
        // and the low half here gives 1.0f.
        return Float.intBitsToFloat(((int)(value & 0xFFFFFFFFL)));
    }

    public static final float getWidthImpl(final long value) {
        return Float.intBitsToFloat(((int)(value >> 32)));
    }

    public static final float getMinDimensionImpl(final long value) {
        // Clears the sign bit of each half first, so the minimum is taken over absolute values.
        return Math.min(Float.intBitsToFloat(((int)(value >> 32 & 0x7FFFFFFFL))), Float.intBitsToFloat(((int)(0x7FFFFFFFL & value))));
    }

    public static final boolean isEmptyImpl(final long value) {
        // The sentinel has both halves set to the NaN bit pattern 0x7FC00000; it is tested on its
        // own because NaN <= 0f is false.
        return value == 0x7FC000007FC00000L | Float.intBitsToFloat(((int)(value >> 32))) <= 0f | Float.intBitsToFloat(((int)(value & 0xFFFFFFFFL))) <= 0f;
    }

    @NotNull
    public static String toStringImpl(final long value) {
        String result;
        // The same sentinel prints as Size.Unspecified instead of two NaN values.
        if(value == 0x7FC000007FC00000L) {
            result = "Size.Unspecified";
        }
        else {
            String width = d90.A(Float.intBitsToFloat(((int)(value >> 0x20))));
            result = "Size(" + width + ", " + d90.A(Float.intBitsToFloat(((int)(value & 0xFFFFFFFFL)))) + ")";
        }
        return result;
    }

    public static final boolean equalsImpl(final long first, final long second) {
        return first == second;
    }

    @Override
    public final boolean equals(final Object other) {
        if(!(other instanceof PackedSize)) {
            return false;
        }
        if(this.packedValue != ((PackedSize)other).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @NotNull
    @Override
    public final String toString() {
        return PackedSize.toStringImpl(this.packedValue);
    }
}
