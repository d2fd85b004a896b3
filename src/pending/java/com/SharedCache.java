/*
 * Holds one static CachedValue, built at class load from an IndexedFactory created with 3.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedCache {

    @NotNull
    public static final CachedValue shared;

    static {
        IndexedFactory factory = new IndexedFactory(3);
        shared = new CachedValue<>(factory);
    }
}
