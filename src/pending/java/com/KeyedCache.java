/*
 * Concurrent cache from TypeKey lists to serializer results; keys compare by list contents.
 */
package com;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class KeyedCache<T> {

    @NotNull
    public final ConcurrentHashMap<List<TypeKey>, Result4<KSerializer<T>>> cache = new ConcurrentHashMap<>();
}
