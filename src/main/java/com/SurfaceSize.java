/*
 * Immutable value that pairs an Android Surface with a width and a height. Equality and hashing
 * use all three fields, so two instances with the same surface and dimensions match.
 */
package com;

import android.view.Surface;

public final class SurfaceSize {
    public final Surface surface;
    public final int width;
    public final int height;

    public SurfaceSize(Surface surface, int width, int height) { 
        this.surface = surface; 
        this.width = width; 
        this.height = height; 
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SurfaceSize)) {
            return false;
        } else {
            SurfaceSize probe = (SurfaceSize)obj;
            // The cheap int fields are compared before the surface. The surface must be non-null,
            // because both equals and hashCode dereference it.
            return this.width != probe.width ? false : (this.height != probe.height ? false : this.surface.equals(probe.surface));
        }
    }

    @Override
    public final int hashCode() {
        return (((this.surface.hashCode() * 31 + this.width) * 31 + this.height) * 31);
    }
}
