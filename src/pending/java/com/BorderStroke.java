/*
 * Value object pairing a stroke width with a brush, compared and hashed by both fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class BorderStroke {
    public final float width;
    @NotNull
    public final BrushSpec brush;

    public BorderStroke(float f, BrushSpec brushSpec) {
        this.width = f;
        this.brush = brushSpec;
    }

    /**
     * Widths are compared through ColorUtils2.areEqual rather than ==, and brushes through equals;
     * the same instance returns true at once.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BorderStroke) {
                BorderStroke borderStroke = (BorderStroke) obj;
                float f = borderStroke.width;
                if (ColorUtils2.areEqual(this.width, f) && this.brush.equals(borderStroke.brush)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width hash times 31 plus brush hash, so both fields that equals compares feed into it.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "BorderStroke(width=" + ColorUtils2.format(this.width) + ", brush=" + this.brush + ")";
    }
}
