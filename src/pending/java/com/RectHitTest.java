/*
 * Tests whether a point lies in a bounding box, counting points on an edge as inside.
 */
package com;

public final class RectHitTest
{
    public static final boolean contains(final BoundingBox boundingBox, final float x, final float y) {
        // For example, with left 0 and right 10, x = 10 is inside and x = 10.01 is not; the same
        // holds vertically with top and bottom.
        return boundingBox.left <= x && x <= boundingBox.right && boundingBox.top <= y && y <= boundingBox.bottom;
    }
}
