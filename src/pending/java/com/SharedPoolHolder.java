/*
 * Creates one CachedValue, backed by a PoolFactory built with 3, when the class initializes, and
 * shares it statically.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedPoolHolder {
    @NotNull
    public static final CachedValue sharedPool;

    static {
        PoolFactory factory = new PoolFactory(3);
        sharedPool = new CachedValue<>(factory);
    }
}
