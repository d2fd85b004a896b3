/*
 * Groups a start and an end path builder, each from StateUtils.createEmpty, with a measurer
 * wrapping a new android PathMeasure. All three are created per instance and never reassigned; the
 * no-argument constructor delegates with 0.
 */
package com;

import android.graphics.PathMeasure;

import org.jetbrains.annotations.NotNull;

public final class PathState {
    @NotNull
    public final Builder endPath;
    @NotNull
    public final PathMeasureWrapper pathMeasure;
    @NotNull
    public final Builder startPath;

    public PathState() {
        this(0);
    }

    public PathState(int flags) {
        Builder start = StateUtils.createEmpty();
        PathMeasureWrapper measure = new PathMeasureWrapper(new PathMeasure());
        Builder end = StateUtils.createEmpty();
        this.startPath = start;
        this.pathMeasure = measure;
        this.endPath = end;
    }
}
