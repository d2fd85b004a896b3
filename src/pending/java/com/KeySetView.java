/*
 * Exposes a map's keys as a set backed by the map itself: lookups, size, clearing and removal all
 * go to the map, so changes show in both. Adding is unsupported and always throws.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class KeySetView<K, V> extends AbstractKeySet<K> {
    @NotNull
    public final MapStorage<K, V> map;

    public KeySetView(@NotNull MapStorage<K, V> map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(K obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    @NotNull
    public final Iterator<K> iterator() {
        // Builds eight key iterators up front and hands them, with the map, to the set iterator.
        KeyIteratorBase[] keyIterators = new KeyIteratorBase[8];
        for (int i = 0; i < 8; i++) {
            keyIterators[i] = new KeyIterator<>();
        }
        return new KeySetIterator<>(this.map, keyIterators);
    }

    @Override
    public final boolean remove(Object obj) {
        MapStorage<K, V> mapBuilder = this.map;
        // Checking first lets the method report whether a key was removed; a missing key returns
        // false without touching the map.
        if (!mapBuilder.containsKey(obj)) {
            return false;
        }
        mapBuilder.remove(obj);
        return true;
    }
}
