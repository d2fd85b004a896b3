/*
 * Helpers that add a border element to a Compose Modifier chain and shrink a packed corner size by
 * an inset.
 */
package com;

import androidx.compose.foundation.BorderModifierNodeElement;

import org.jetbrains.annotations.NotNull;

public final class BorderModifierFactory {
    @NotNull
    public static final androidx.compose.ui.Modifier borderWithBrush(
            @NotNull androidx.compose.ui.Modifier modifier, float width,
            @NotNull BrushSpec brush,
            @NotNull VisualTransformationModel shape) {
        return modifier.then(new BorderModifierNodeElement(width, brush, shape));
    }

    @NotNull
    public static final androidx.compose.ui.Modifier borderWithColor(
            @NotNull androidx.compose.ui.Modifier modifier, float width, long color,
            @NotNull VisualTransformationModel shape) {
        // A solid color is wrapped in a BrushSpec, so both overloads build the same border
        // element.
        return borderWithBrush(modifier, width, new BrushSpec(color), shape);
    }

    /**
     * The long packs two floats, X in the high 32 bits and Y in the low 32. Each is reduced by
     * inset and floored at zero, so X 10 and Y 4 with inset 6 give X 4 and Y 0.
     */
    public static final long insetCornerSize(long packedCorner, float inset) {
        float newX = Math.max(0.0f, Float.intBitsToFloat((int) (packedCorner >> 32)) - inset);
        float newY = Math.max(0.0f, Float.intBitsToFloat((int) (packedCorner & 0xFFFFFFFFL)) - inset);
        // The low half is masked so Y's sign bit does not spill into X's bits.
        return (Float.floatToRawIntBits(newY) & 0xFFFFFFFFL)
                | ((long) Float.floatToRawIntBits(newX) << 32);
    }
}
