/*
 * Mutable map entry for a state-map iterator: it copies the key and value of the iterator's
 * current entry, and setValue writes through to the backing map. Before writing it compares the
 * map's modification count with the iterator's expected count.
 */
package com;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryIterator2 implements Map.Entry<Object, Object>, StateMapMarker.MutableEntry {

    public final MapIterator<Object, Object> owner;
    public final Object key;
    public Object value;

    public MapEntryIterator2(MapIterator<Object, Object> owner) {
        this.owner = owner;
        this.key = owner.current.getKey();
        this.value = owner.current.getValue();
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        final StateMapIteratorBase owner = this.owner;
        if (owner.map.getStateRecord().modCount != owner.expectedModCount) {
            throw new ConcurrentModificationException();
        }

        final var oldValue = value;
        owner.map.put(key, newValue);
        // Resyncing the expected count keeps this entry's own write from failing the iterator's
        // next check.
        owner.expectedModCount = owner.map.getStateRecord().modCount;
        value = newValue;
        return oldValue;
    }
}
