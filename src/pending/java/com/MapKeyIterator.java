/*
 * Iterates over the keys of a MutableStateMap by reusing MapEntryIterator's walk over entries.
 */
package com;

import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator<K, V> extends MapEntryIterator<K, V> implements Iterator<K>, ViewGroupIteratorMarker {
    public MapKeyIterator(MutableStateMap stateMap, Iterator it) {
        super(stateMap, it);
    }

    @Override
    public final K next() {
        // The entry is captured before advance moves current on; a null current means iteration
        // has finished, and next throws IllegalStateException.
        Map.Entry<? extends K, ? extends V> entry = this.current;
        if (entry == null) {
            throw new IllegalStateException();
        }
        advance();
        return entry.getKey();
    }
}
