/*
 * Iterates the values of a MutableStateMap, reading from the base iterator's current entry.
 */
package com;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator<K, V> extends MapEntryIterator<K, V> implements Iterator<V>, ViewGroupIteratorMarker {
    public MapValueIterator(MutableStateMap mutableStateMap, Iterator it) {
        super(mutableStateMap, it);
    }

    @Override
    public final V next() {
        Map.Entry entry = this.current;
        // A null current entry means iteration is exhausted. This throws IllegalStateException
        // rather than NoSuchElementException.
        if (entry == null) {
            throw new IllegalStateException();
        }
        // The entry is captured before the cursor advances, so the value returned belongs to the
        // entry that was current.
        advance();
        return (V) entry.getValue();
    }
}
