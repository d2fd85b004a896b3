/*
 * Iterates an IndexedMap by position, creating a new MapEntry bound to that map for each index
 * that is requested.
 */
package com;

import java.util.Map;

public final class OuterEntryIterator extends IndexedMap<Object, Object>.IndexIterator<Map.Entry<Object, Object>> {

    public final IndexedMap map;

    public OuterEntryIterator(IndexedMap map) {
        // Binds the inner iterator to this map.
        map.super();
        this.map = map;
    }

    @Override
    public final Object getEntry(int i) {
        IndexedMap map = this.map;
        return map.new MapEntry(i);
    }
}
