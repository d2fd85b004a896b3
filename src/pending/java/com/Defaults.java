/*
 * Holds one shared LazyDefault of ColorUtils backed by DefaultSupplier.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Defaults {

    @NotNull
    public static final LazyDefault<ColorUtils> LAZY_DEFAULT = new LazyDefault<>(DefaultSupplier.INSTANCE);
}
