package com;

import org.jetbrains.annotations.NotNull;

public final class AnimationSpecs {
    // The threshold packs the value 1 into both 32-bit halves.
    @NotNull
    public static final ShimmerGradient<LongBox> DEFAULT_SPEC = SpringSpecs.create(0.0f, 400.0f, new LongBox(1L & 0xffffffffL | 1L << 32), 1);
}
