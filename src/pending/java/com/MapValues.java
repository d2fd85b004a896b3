/*
 * Live collection view over a SharedMap's values: membership checks, size, clearing and iteration
 * all go to the map, while add is refused.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class MapValues<K, V> extends SizedCollection<V> {

    @NotNull
    public final SharedMap<K, V> map;

    public MapValues(@NotNull SharedMap<K, V> map2) {
        super(0);
        this.map = map2;
    }

    @Override
    public final boolean add(V obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing this view clears the whole backing map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int size2() {
        // The size comes from the map's shared counter rather than from counting values.
        return this.map.sizeCounter.get();
    }

    @Override
    @NotNull
    public final Iterator<V> iterator() {
        return new MapValuesIterator<>(this.map);
    }
}
