/*
 * Immutable pair that joins a point value with a point scale; both are marked non-null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CoordinatePair {
    @NotNull
    public final PointValue first;
    @NotNull
    public final PointScale second;

    public CoordinatePair(@NotNull PointValue first, @NotNull PointScale second) {
        this.first = first;
        this.second = second;
    }
}
