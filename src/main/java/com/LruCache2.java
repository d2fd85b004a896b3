/*
 * Holds entries in a LinkedHashMap kept in access order, least recently used first.
 */
package com;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class LruCache2<K, V> {

    @NotNull
    public final LinkedHashMap<K, V> entries = new LinkedHashMap<>(0, 0.75f, true);
}
