/*
 * Compose measure policy that sizes the layout to the width and height ConstraintsUtils reads from
 * the packed constraints j, with no alignment lines. Placement is delegated to a PlacementBlock
 * built from the measurables and this policy, so its predicate is reachable during placement.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class MeasurePolicyImpl implements MeasurePolicy {
    @NotNull
    public final Function0<Boolean> predicate;

    public MeasurePolicyImpl(@NotNull Function0<Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope measureScope, @NotNull List<? extends Measurable> list, long j) {
        int width = ConstraintsUtils.widthOf(j);
        int height = ConstraintsUtils.heightOf(j);
        PlacementBlock placementBlock = new PlacementBlock(0, list, this);
        return measureScope.layout(width, height, EmptyAlignmentLines.EMPTY, placementBlock);
    }
}
