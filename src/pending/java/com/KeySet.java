/*
 * Read-only view of a PersistentMap2's keys: membership goes to the map's backing map, size to its
 * entry count, and iteration to a KeyIterator.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class KeySet<K, V> extends AbstractReadOnlySet<K> implements ReadOnlyMarker<K> {
    @NotNull
    public final PersistentMap2<K, V> map;

    public KeySet(@NotNull PersistentMap2<K, V> persistentMap) {
        super(0);
        this.map = persistentMap;
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is answered by the backing map's containsKey.
        return this.map.backingMap.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.entryCount();
    }

    @Override
    @NotNull
    public final Iterator<K> iterator() {
        return new KeyIterator<>(this.map);
    }
}
