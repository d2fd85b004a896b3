/*
 * Measures its single child with a width taken from a held width value, scaled by a fraction and
 * rounded, or with the incoming width constraints when no width is held. Height constraints pass
 * through unchanged, and the child is placed at its own measured size.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class RoundedSizeModifier extends androidx.compose.ui.Modifier.Node implements MeasureModifier {
    public ValueHolder<Integer> widthHolder;
    public float fraction;

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope qVar, @NotNull MeasurableNode measurable, long j) {
        ValueHolder<Integer> widthHolder = this.widthHolder;
        EventFeedbackState state;
        int round;
        // Integer.MAX_VALUE marks a missing width, which keeps the incoming constraints.
        if (widthHolder != null && (state = (EventFeedbackState) widthHolder).getValue().intValue() != Integer.MAX_VALUE) {
            // Example: width 200 with fraction 0.5 gives 100.
            round = Math.round(state.getValue().floatValue() * this.fraction);
        } else {
            round = Integer.MAX_VALUE;
        }
        // Math.round rounds halves up, so 201 with fraction 0.5 gives 101. With no width, an
        // incoming width range of 0 to 400 stays 0 to 400. With a resolved width of 100, the range
        // becomes exactly 100.
        int minWidth = round != Integer.MAX_VALUE ? round : ConstraintsUtils.minWidth(j);
        int minHeight = ConstraintsUtils.minHeight(j);
        // A resolved width fixes both the minimum and the maximum width.
        androidx.compose.ui.layout.Placeable placeable = measurable.measure(ConstraintsBuilder.of(minWidth, round == Integer.MAX_VALUE ? ConstraintsUtils.maxWidth(j) : round, minHeight, ConstraintsUtils.maxHeight(j)));
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        PlacementLambda placement = new PlacementLambda(4, placeable);
        return qVar.layout(width, height, EmptyAlignmentLines.INSTANCE, placement);
    }

    public RoundedSizeModifier() {
        if (true) {
            throw null;
        }
        super();
    }

    public RoundedSizeModifier(int i) {}
}
