/*
 * Presents the values of a MapBuilder as a live collection: size, membership and clear all go to
 * the map, so each change shows up in both. Adding is refused, since a value cannot enter a map
 * without a key.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class MapValuesCollection<K, V> extends SizedCollection<V> {

    @NotNull
    public final MapBuilder<K, V> map;

    public MapValuesCollection(@NotNull MapBuilder<K, V> map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    @NotNull
    public final Iterator<V> iterator() {
        // Each call builds a fresh set of eight ValueIterator2 objects for the new
        // MapValuesIterator to walk the map with.
        ArrayIterator[] iterators = new ArrayIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new ValueIterator2<>();
        }
        return new MapValuesIterator<>(this.map, iterators);
    }
}
