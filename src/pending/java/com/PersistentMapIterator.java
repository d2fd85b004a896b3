/*
 * Iterates a PersistentHashMap2's entries by delegating to a BuilderIterator, which is given eight
 * EntryIterator instances that each refer back to this wrapper; hasNext, next and remove pass
 * straight through, with next's result cast to Map.Entry.
 */
package com;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PersistentMapIterator<K, V> implements Iterator, ViewGroupIteratorMarker {

    @NotNull
    public final BuilderIterator<K, V, Map.Entry<K, V>> iterator;


    public PersistentMapIterator(@NotNull PersistentHashMap2<K, V> map) {
        super();
        ArrayIterator[] iterators = new ArrayIterator[8];

        for (int i = 0; i < 8; i++) {
            iterators[i] = new EntryIterator<>(this);
        }

        this.iterator = new BuilderIterator<>(map, iterators);
    }


    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext;
    }


    @Override
    public final Object next() {
        return (Map.Entry<K, V>) this.iterator.next();
    }


    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
