/*
 * Iterator over a MutableStateMap that yields entry objects built from this iterator.
 */
package com;

import java.util.Iterator;

public final class MapIterator<K, V> extends MapEntryIterator<K, V> implements Iterator, ViewGroupIteratorMarker {
    public MapIterator(MutableStateMap mutableStateMap, Iterator iterator) {
        super(mutableStateMap, iterator);
    }

    @Override // java.util.Iterator
    public final Object next() {
        advance();
        // After advance, a null current means nothing is left, so an IllegalStateException is
        // thrown.
        if (this.current == null) {
            throw new IllegalStateException();
        }
        return new StateMapEntry((MapIterator<Object, Object>) this);
    }
}
