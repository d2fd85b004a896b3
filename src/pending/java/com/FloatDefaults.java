/*
 * Holds a shared default ShimmerGradient of Float, created once when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FloatDefaults {

    @NotNull
    public static final ShimmerGradient<Float> DEFAULT_FLOAT_SIZE = new ShimmerGradient<>(7, null);

    static {
        new ValueSpec(56);
    }
}
