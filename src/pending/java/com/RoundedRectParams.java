/*
 * Holds the four edges and the corner radius of a rounded rectangle as an immutable value. equals
 * compares each float with ColorUtils2.approxEquals instead of exact equality. hashCode chains
 * BooleanHashHelper.combine over left, top, right and bottom with multiplier 31, then adds the
 * radius hash.
 */
package com;

import org.jetbrains.annotations.Nullable;

public final class RoundedRectParams {
    public final float bottom;
    public final float left;
    public final float radius;
    public final float right;
    public final float top;

    public RoundedRectParams(float left, float top, float right, float bottom, float radius) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radius = radius;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same instance is equal at once; null, another type, or any field failing the check
        // gives false.
        if (this != obj) {
            if (obj != null) {
                if (obj instanceof RoundedRectParams) {
                    RoundedRectParams other = (RoundedRectParams) obj;
                    // All five fields must pass, checked in the order left, top, right, bottom,
                    // radius, and the first failure stops the chain.
                    if ((ColorUtils2.approxEquals(left, other.left))
                            && (ColorUtils2.approxEquals(top, other.top))
                            && (ColorUtils2.approxEquals(right, other.right))
                            && (ColorUtils2.approxEquals(bottom, other.bottom))
                            && (ColorUtils2.approxEquals(radius, other.radius))) {

                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Left's hash is multiplied by 31 before the first combine, and the radius hash is added
        // at the end rather than combined.
        return BooleanHashHelper
                .combine(
                        bottom,
                        BooleanHashHelper
                                .combine(
                                        right, BooleanHashHelper
                                                .combine(
                                                        top, Float.hashCode(left)
                                                        * 0x1F,
                                                        31
                                                ),
                                        31
                                ),
                        31
                ) + Float.hashCode(radius);
    }
}
