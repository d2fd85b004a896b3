/*
 * A converter that ignores the vector converter it receives and returns a SnapVectorSpec built
 * from the stored duration. Equality and hashCode depend on the duration alone.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DurationSpecFactory<T> implements ValueConverter<T> {
    public final int duration;

    public DurationSpecFactory() {
        // With no argument, the duration is 0.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DurationSpecFactory && ((DurationSpecFactory) other).duration == duration;
    }

    @Override
    @NotNull
    public final <V extends VectorValue> VectorSpec<V> convert(@NotNull VectorConverter<T, V> anyToVectorConverter) {
        return new SnapVectorSpec<>(duration);
    }

    @Override
    public final int hashCode() {
        return duration;
    }

    public DurationSpecFactory(int duration) {
        this.duration = duration;
    }
}
