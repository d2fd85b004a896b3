/*
 * Pairs an EconomicCalendarFilters target with an optional label and a description, all fixed at
 * construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LabeledTarget {

    @NotNull
    public final String description;
    public final String label;

    @NotNull
    public final EconomicCalendarFilters target;

    public LabeledTarget(@NotNull EconomicCalendarFilters target, String label, @NotNull String description) {
        this.target = target;
        this.label = label;
        this.description = description;
    }

    /**
     * Bit 2 of mask turns the label into null and bit 4 replaces the description with an empty
     * string; mask 6 does both.
     */
    public LabeledTarget(EconomicCalendarFilters target, String label, String description, int mask) {
        this(target, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? "" : description);
    }
}
