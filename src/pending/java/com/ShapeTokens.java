/*
 * Shared shape constants. The small shape is a cached value built from a WorkerFactory. The large
 * and extra shapes hold four fractions each, and the extra values are half of the large ones: 0.08
 * against 0.16, 0.12 against 0.24.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ShapeTokens {
    @NotNull
    public static final CachedValue SMALL_SHAPE = new CachedValue<>(new WorkerFactory(9));
    @NotNull
    public static final ShapeValues LARGE_SHAPE = new ShapeValues(0.16F, 0.24F, 0.08F, 0.24F);
    @NotNull
    public static final ShapeValues EXTRA_SHAPE = new ShapeValues(0.08F, 0.12F, 0.04F, 0.12F);
}
