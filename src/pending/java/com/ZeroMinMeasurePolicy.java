/*
 * Stateless singleton measure policy that sizes itself from the constraints alone, without
 * measuring any measurable. Each dimension is the maximum when the constraints fix it, and 0
 * otherwise.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ZeroMinMeasurePolicy implements MeasurePolicy {

    @NotNull
    public static final ZeroMinMeasurePolicy INSTANCE = new ZeroMinMeasurePolicy();

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope measureScope, @NotNull List<? extends Measurable> measurables, long constraints) {
        // Example: constraints fixed at 200 wide but free in height give a 200 by 0 layout.
        int width = ConstraintsUtils.hasFixedWidth(constraints) ? ConstraintsUtils.getMaxWidth(constraints) : 0;
        int height = ConstraintsUtils.hasFixedHeight(constraints) ? ConstraintsUtils.getMaxHeight(constraints) : 0;
        ListBuilder2 placementBlock = new ListBuilder2(7);
        return measureScope.layout(width, height, EmptyAlignmentLines.INSTANCE, placementBlock);
    }
}
