/*
 * Computes column sizes and positions for a vertical lazy grid from the config's slot sizes and
 * arrangement. The resulting GridSlots object is cached and returned as-is until the constraints
 * or the density change.
 */
package com;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LazyGridSlotsMeasurer implements SlotsMeasurer {
    @NotNull
    public final GridConfig config;
    /**
     * This placeholder is never matched on the first call, because cachedSlots starts null and the
     * first measure always computes.
     */
    public long lastConstraints = Constraints.create(0, 0, 15);
    public float lastDensity;
    public GridSlots cachedSlots;

    public LazyGridSlotsMeasurer(@NotNull GridConfig config) {
        this.config = config;
    }

    @Override
    @NotNull
    public final GridSlots measure(@NotNull LazyLayoutMeasureWrapper scope, long constraints) {
        Density density = scope.density;
        // A cache hit needs all three conditions: existing slots, equal constraints and an equal
        // density.
        boolean cached = this.cachedSlots != null && ConstraintsUtils.isSame(this.lastConstraints, constraints) && this.lastDensity == density.getDensity();
        if(cached) {
            return this.cachedSlots;
        }
        // The cache keys are updated before the new slots are computed.
        this.lastConstraints = constraints;
        this.lastDensity = density.getDensity();
        GridConfig config = this.config;
        SlotSizes slotSizes = (SlotSizes)config.first;
        LayoutAlgorithms.Arrangement arrangement = (LayoutAlgorithms.Arrangement)config.second;
        // An unbounded maximum width is reported through LazyGridChecks.fail, because the slot
        // sizes are derived from that width.
        if(ConstraintsUtils.getMaxWidth(constraints) == 0x7FFFFFFF) {
            LazyGridChecks.fail("LazyVerticalGrid\'s width should be bound by parent.");
        }

        // Spacing is converted from dp to whole pixels, and the sizes are computed from the max
        // width and that spacing. arrange then fills positions in place using a left-to-right
        // direction.
        int spacingPx = scope.dpToIntPx(arrangement.getSpacing());
        int[] sizes = CollectionsKt.toIntArray(slotSizes.calculate(scope, ConstraintsUtils.getMaxWidth(constraints), spacingPx));
        int[] positions = new int[sizes.length];
        arrangement.arrange(scope, ConstraintsUtils.getMaxWidth(constraints), sizes, LayoutDirection.Ltr, positions);
        GridSlots slots = new GridSlots(sizes, positions);
        this.cachedSlots = slots;
        return slots;
    }
}
