/*
 * Exposes a platform Region as a rectangle property. getRect reports the region's bounding box,
 * and setRect replaces the whole region with one rectangle.
 */
package com;

import android.graphics.Rect;
import android.graphics.Region;

import org.jetbrains.annotations.NotNull;

public final class RegionHolder {
    @NotNull
    public final Region region = new Region();

    @NotNull
    public final IntBounds getRect() {
        // Each call builds a new IntBounds, and a region made of several rectangles reports only
        // its enclosing box.
        Rect rect = this.region.getBounds();
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        return new IntBounds(left, top, right, bottom);
    }

    public final void setRect(@NotNull IntBounds value) {
        int left = value.left;
        int top = value.top;
        int right = value.right;
        int bottom = value.bottom;
        // Any earlier shape of the region is discarded.
        this.region.set(left, top, right, bottom);
    }
}
