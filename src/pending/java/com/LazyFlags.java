/*
 * Shares a cached value whose supplier always yields false.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LazyFlags {

    @NotNull
    public static final CachedValue<Boolean> falseLazy = new CachedValue<>(FalseSupplier.instance);
}
