/*
 * Mutable float rectangle, starting at all zeros, that can be clipped in place to another
 * rectangle, tested for emptiness and printed.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MutableRect {
    public float left = 0.0F;
    public float top = 0.0F;
    public float right = 0.0F;
    public float bottom = 0.0F;

    /**
     * Keeps the larger left and top and the smaller right and bottom. For example, (0,0,10,10)
     * clipped to (5,5,20,20) becomes (5,5,10,10).
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }
    public final boolean isEmpty() {
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        // Zero width or zero height counts as empty, and so does the inverted result of clipping
        // to a disjoint rectangle.
        return (((left >= right) | (top >= bottom)));
    }

    @Override
    @NotNull
    public final String toString() {
        return "MutableRect(" + DigitCounter.formatFloat(this.left) + ", " + DigitCounter.formatFloat(this.top) + ", " + DigitCounter.formatFloat(this.right) + ", " + DigitCounter.formatFloat(this.bottom) + ")";
    }
}
