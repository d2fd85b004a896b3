/*
 * Shared constants for all-positive and all-negative infinity in one to four dimensions, plus a
 * factory for float animatables.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class InfiniteBoundsHolder {
    /**
     * These work as unbounded limits, since every finite float compares below positive infinity
     * and above negative infinity.
     */
    @NotNull
    public static final Scalar POSITIVE_INFINITY_1D = new Scalar(Float.POSITIVE_INFINITY);
    @NotNull
    public static final Vec2 POSITIVE_INFINITY_2D = new Vec2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    @NotNull
    public static final Vec3 POSITIVE_INFINITY_3D = new Vec3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    @NotNull
    public static final Vec4 POSITIVE_INFINITY_4D = new Vec4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    @NotNull
    public static final Scalar NEGATIVE_INFINITY_1D = new Scalar(Float.NEGATIVE_INFINITY);
    @NotNull
    public static final Vec2 NEGATIVE_INFINITY_2D = new Vec2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    @NotNull
    public static final Vec3 NEGATIVE_INFINITY_3D = new Vec3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    @NotNull
    public static final Vec4 NEGATIVE_INFINITY_4D = new Vec4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    /**
     * Creates an Animatable whose initial value is target, using Checks.floatConverter for
     * conversion and 0.01 as its threshold argument.
     */
    public static Animatable createSpring(float target) {
        return new Animatable<>(Float.valueOf(target), Checks.floatConverter, Float.valueOf(0.01f), 8);
    }
}
