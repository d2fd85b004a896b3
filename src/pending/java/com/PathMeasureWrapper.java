/*
 * Adapter that measures a path through the platform PathMeasure. setPath loads a builder's Path,
 * getLength reports its length, and getSegment copies a stretch of it into another builder's Path.
 */
package com;

import android.graphics.Path;
import android.graphics.PathMeasure;

import org.jetbrains.annotations.NotNull;

public final class PathMeasureWrapper implements HitTestable {
    @NotNull
    public final PathMeasure pathMeasure;

    public PathMeasureWrapper(@NotNull PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    @Override
    public final boolean getSegment(float startDistance, float stopDistance, @NotNull Builder builder) {
        // A null destination is rejected because there is no Path to write the segment into.
        if (builder == null) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        Path path = builder.path;
        // The true flag starts the copied segment with a move to its first point, and the result
        // is false when the distances give an empty segment.
        return this.pathMeasure.getSegment(startDistance, stopDistance, path, true);
    }

    @Override
    public final void setPath(Builder path) {
        Path internalPath = path != null ? path.path : null;
        // A null builder passes a null Path, which clears the measured path; false means the path
        // is not forced closed.
        this.pathMeasure.setPath(internalPath, false);
    }

    @Override
    public final float getLength() {
        return this.pathMeasure.getLength();
    }
}
