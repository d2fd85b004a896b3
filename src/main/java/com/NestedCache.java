/*
 * Concurrent two-level map: outer string key to an inner string-keyed map of GateKeeper values.
 */
package com;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class NestedCache {

    @NotNull
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> cache = new ConcurrentHashMap<>();
}
