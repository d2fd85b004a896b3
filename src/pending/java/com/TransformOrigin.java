/*
 * An immutable pivot point stored as one long, with x's float bits in the high 32 bits and y's in
 * the low 32. The static helpers read the halves back with Float.intBitsToFloat and compare the
 * packed values directly, and toString delegates to toStringImpl.
 */
package com;

public final class TransformOrigin {
    public static final int UNSET = 0;
    public final long packedValue;
    public static final long CENTER = ValueFactory.packFloats(0.5f, 0.5f);

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Equality is bitwise on the packed long, so 0.0 and -0.0, or two different NaN bit patterns,
     * count as different origins.
     */
    public static final boolean equalsImpl(long origin1, long origin2) {
        return origin1 == origin2;
    }

    public static final float getX(long origin) {
        // The shift followed by the int cast keeps exactly the high 32 bits, which hold x.
        return Float.intBitsToFloat((int) (origin >> 32));
    }

    public static final float getY(long origin) {
        // The mask keeps the low 32 bits, which hold y.
        return Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL));
    }

    public static String toStringImpl(long origin) {
        return "TransformOrigin(packedValue=" + origin + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransformOrigin)) return false;
        return packedValue == ((TransformOrigin) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(packedValue);
    }
}
