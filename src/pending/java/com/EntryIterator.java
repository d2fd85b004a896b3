/*
 * Iterates a flat buffer of alternating keys and values, yielding one mutable entry per pair that
 * stays linked to the owning map iterator.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EntryIterator<K, V> extends ArrayIterator {

    @NotNull
    public final PersistentMapIterator<K, V> map;

    public EntryIterator(@NotNull PersistentMapIterator<K, V> map) {
        this.map = map;
    }

    @Override
    public final Object next() {
        int offset = index;
        // Advances by two because each entry takes a key slot followed by its value slot; at index
        // 4 it reads buffer[4] and buffer[5].
        index = offset + 2;
        return new MutableMapEntry<>(map, buffer[offset], buffer[offset + 1]);
    }
}
