/*
 * Stores a two-component velocity in one long and provides static helpers that unpack, combine and
 * scale packed values per component, so arithmetic works on raw longs. Equality and hashing
 * compare the packed bits, so 0.0f and -0.0f in a component make two values unequal.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Velocity {

    // x in the high 32 bits, y in the low 32 bits
    public final long packedValue;

    public Velocity(long j) {
        this.packedValue = j;
    }

    /**
     * If bit 1 of mask is set, x is replaced by the packed x; if bit 2 is set, y is replaced by
     * the packed y; then both are repacked. With mask 0 the given x and y are packed as they are.
     */
    public static long copy(float x, float y, int mask, long packed) {
        if ((mask & 1) != 0) {
            x = Float.intBitsToFloat((int) (packed >> 32));
        }
        if ((mask & 2) != 0) {
            y = Float.intBitsToFloat((int) (packed & 4294967295L));
        }
        // y's bits are masked to 32 before the OR because a negative y sign-extends when widened
        // to long and would otherwise overwrite x in the high half.
        return ((long) Float.floatToRawIntBits(y) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static final float getX(long packedValue) {
        // The arithmetic shift leaves copies of the sign bit above, but the int cast discards
        // them, leaving exactly the high 32 bits.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static final float getY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    public static final long minus(long packedValue, long other) {
        // Works per component, for example (3, 4) minus (1, 1) unpacks to 2 and 3 and repacks as
        // (2, 3).
        return (((long) Float.floatToRawIntBits(getX(packedValue) - getX(other))) << 32) | (((long) Float.floatToRawIntBits(getY(packedValue) - getY(other))) & 4294967295L);
    }

    public static final long plus(long packedValue, long other) {
        return (((long) Float.floatToRawIntBits(getX(other) + getX(packedValue))) << 32) | (((long) Float.floatToRawIntBits(getY(other) + getY(packedValue))) & 4294967295L);
    }

    public static final long times(long packedValue, float other) {
        // Scales both components by the same factor, for example (2, -1) times 0.5 gives (1,
        // -0.5).
        return (((long) Float.floatToRawIntBits(getX(packedValue) * other)) << 32) | (((long) Float.floatToRawIntBits(getY(packedValue) * other)) & 4294967295L);
    }

    @NotNull
    public static String toDisplayString(long packedValue) {
        // Produces, for example, "(1.5, -2.0) px/sec".
        return "(" + Velocity.getX(packedValue) + ", " + Velocity.getY(packedValue) + ") px/sec";
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Velocity) && this.packedValue == ((Velocity) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    @NotNull
    public final String toString() {
        return Velocity.toDisplayString(this.packedValue);
    }
}
