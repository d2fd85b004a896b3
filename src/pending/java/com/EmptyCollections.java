/*
 * Provides one shared EmptyMap constant and a factory that builds a new EmptyMap on each call.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyCollections {

    @NotNull
    public static final EmptyMap<Object> EMPTY = new EmptyMap<>(0);

    @NotNull
    public static final <K> EmptyMap<K> createEmpty() {
        return new EmptyMap<>(null);
    }
}
