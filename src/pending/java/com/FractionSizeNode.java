/*
 * Layout modifier that sizes its child to a fraction of the incoming maximum on the axes that
 * direction selects. On each selected axis with a bounded maximum, both min and max are fixed to
 * the rounded fraction of that maximum, clamped into the incoming range. Any other axis keeps the
 * incoming bounds. The child is measured with the result, and the node takes the child's measured
 * size.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FractionSizeNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
    @NotNull
    public Direction direction;
    public float fraction;

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope scope, @NotNull Measurable measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // Width is scaled only when its maximum is bounded, and a Vertical direction leaves width
        // alone.
        if (ConstraintsUtils.hasBoundedWidth(constraints) && this.direction != Direction.Vertical) {
            // Rounds to the nearest pixel; for example, max 300 at fraction 0.5 gives 150.
            int width = Math.round(ConstraintsUtils.getMaxWidth(constraints) * this.fraction);
            int lower = ConstraintsUtils.getMinWidth(constraints);
            maxWidth = ConstraintsUtils.getMaxWidth(constraints);
            // Clamps into the incoming range. With min 200 and max 300, fraction 0.5 gives 150,
            // which is raised to 200, and fraction 1.5 gives 450, which is lowered to 300.
            if (width >= lower) {
                lower = width;
            }
            if (lower <= maxWidth) {
                maxWidth = lower;
            }
            // Setting min equal to max gives the child an exact width.
            minWidth = maxWidth;
        } else {
            minWidth = ConstraintsUtils.getMinWidth(constraints);
            maxWidth = ConstraintsUtils.getMaxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        // Height goes through the same steps, and a Horizontal direction leaves height alone.
        if (ConstraintsUtils.hasBoundedHeight(constraints) && this.direction != Direction.Horizontal) {
            int height = Math.round(ConstraintsUtils.getMaxHeight(constraints) * this.fraction);
            int lower = ConstraintsUtils.getMinHeight(constraints);
            maxHeight = ConstraintsUtils.getMaxHeight(constraints);
            if (height >= lower) {
                lower = height;
            }
            if (lower <= maxHeight) {
                maxHeight = lower;
            }
            minHeight = maxHeight;
        } else {
            minHeight = ConstraintsUtils.getMinHeight(constraints);
            maxHeight = ConstraintsUtils.getMaxHeight(constraints);
        }
        androidx.compose.ui.layout.Placeable placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placeable.width, placeable.height, EmptyAlignmentLines.INSTANCE, new PlaceableBlock(2, placeable));
    }
}
