/*
 * Three size tiers holding inclusive long ranges 0–49, 50–499 and 500 up to Long.MAX_VALUE;
 * negative values fall in none.
 */
package com;

import org.jetbrains.annotations.NotNull;

public enum SizeTier {
    Low(new kotlin.ranges.LongRange(0L, 49L)),
    Medium(new kotlin.ranges.LongRange(50L, 499L)),
    High(new kotlin.ranges.LongRange(500L, Long.MAX_VALUE));

    @NotNull
    public final kotlin.ranges.LongRange range;

    SizeTier(kotlin.ranges.LongRange range) {
        this.range = range;
    }
}
