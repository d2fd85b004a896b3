/*
 * Declares an animation of T values over time, converted to and from vector type V.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Animation2<T, V extends AnimationVector> {

    /**
     * Time equal to the duration already counts as finished.
     */
    default boolean isFinishedAt(long j) {
        return j >= getDurationNanos();
    }

    boolean isInfinite();

    @NotNull
    V getVelocityAt(long j);

    long getDurationNanos();

    @NotNull
    TypeConverter<T, V> getTypeConverter();

    T getValueAt(long j);

    T getTargetValue();
}
