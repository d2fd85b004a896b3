/*
 * Exposes a map's keys as a collection view: membership, size, clear and remove go straight to the
 * backing map, so changes on either side show on the other, while add is refused.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class KeySetView3<K, V> extends AbstractCollectionBase<K> {

    @NotNull
    public final MapConfig<K, V> map;

    public KeySetView3(@NotNull MapConfig<K, V> mapConfig) {
        super(0);
        this.map = mapConfig;
    }

    @Override // java.util.Collection
    public final boolean add(K key) {
        // A key cannot be added without a value, so this always throws.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override // com.AbstractCollectionBase
    public final int getSize() {
        return this.map.getSize();
    }

    @Override // java.util.Collection
    @NotNull
    public final Iterator<K> iterator() {
        // Each iterator gets eight fresh NodeBuilder slots handed with the map to MapIterator2, so
        // no slot state is shared between iterators.
        MapSlot[] mapSlotArr = new MapSlot[8];
        for (int i = 0; i < 8; i++) {
            mapSlotArr[i] = new NodeBuilder<>();
        }
        MapConfig<K, V> mapConfig = this.map;
        return new MapIterator2<>(mapConfig, mapSlotArr);
    }

    @Override // java.util.Collection
    public final boolean remove(Object key) {
        MapConfig<K, V> mapConfig = this.map;
        // Checking first makes the return value report whether the key was present, since the
        // map's own remove result is not used.
        if (!mapConfig.containsKey(key)) {
            return false;
        }
        mapConfig.remove(key);
        return true;
    }
}
