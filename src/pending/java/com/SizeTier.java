package com;

import org.jetbrains.annotations.NotNull;

/**
 * Size tiers with contiguous inclusive ranges: 0 to 49, 50 to 499, and 500 upward.
 */
public enum SizeTier {
    Low(new kotlin.ranges.e(0L, 49L)),
    Medium(new kotlin.ranges.e(50L, 499L)),
    High(new kotlin.ranges.e(500L, Long.MAX_VALUE));

    @NotNull
    public final kotlin.ranges.e range;

    SizeTier(kotlin.ranges.e range) {
        this.range = range;
    }
}
