/*
 * A MemoryCache backed by one public ConcurrentHashMap. Each of get, put, clear, keys and
 * removeEntry hands straight to that map, so several threads can use it at once without outside
 * locking.
 */
package com;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ConcurrentCache implements MemoryCache {
    public final @NotNull ConcurrentHashMap<Object, Object> store = new ConcurrentHashMap<>();

    @Override
    public final @NotNull Collection<Object> keys() {
        // This is the map's live key-set view, cast through the raw type. It is not a snapshot:
        // later puts and removals show through it.
        return (Collection) this.store.keySet();
    }

    @Override
    public final void clear() {
        this.store.clear();
    }

    /**
     * Removes by String key and returns the value it held, or null when no entry had that key.
     */
    public final Object removeEntry(@NotNull String key) {
        return this.store.remove(key);
    }

    @Override
    public final Object get(@NotNull Object key) {
        return store.get(key);
    }

    @Override
    public final void put(@NotNull Object key, @NotNull Object value) {
        store.put(key, value);
    }

}
