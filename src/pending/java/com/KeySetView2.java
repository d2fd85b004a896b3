/*
 * Mutable key-set view over a persistent map builder. Lookups and size read the builder's hash-map
 * builder, while clear, remove and iteration go through the backing map, so changes made here show
 * up in the map. Adding keys is unsupported.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class KeySetView2<K, V> extends AbstractCollectionBase<K> {
    @NotNull
    public final PersistentMapBuilder<K, V> backingMap;

    public KeySetView2(@NotNull PersistentMapBuilder<K, V> backingMap) {
        super(0);
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(K element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backingMap.hashMapBuilder.containsKey(element);
    }

    @Override
    public final int getSize() {
        return this.backingMap.hashMapBuilder.getSize();
    }

    @Override
    @NotNull
    public final Iterator<K> iterator() {
        return new KeyIterator<>(this.backingMap);
    }

    @Override
    public final boolean remove(Object element) {
        // Checking presence first lets remove return false for an absent key without touching the
        // map.
        if (!this.backingMap.hashMapBuilder.containsKey(element)) {
            return false;
        }
        this.backingMap.remove(element);
        return true;
    }
}
