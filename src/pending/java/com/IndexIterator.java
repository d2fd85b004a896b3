/*
 * Read-only iterator that walks an IndexedSource by position from 0 up to its size.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final IndexedSource source;
    public int index;
    public final int size;

    public IndexIterator(IndexedSource indexedSource) {
        this.source = indexedSource;
        this.index = 0;
        // The size is read once here, so items added to or removed from the source later are not
        // reflected in hasNext.
        this.size = indexedSource.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int i = this.index;
        // Example: with size 2, the iterator returns get(0) and then get(1), and a third call
        // throws NoSuchElementException.
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        return this.source.get(i);
    }

    @Override
    public final void remove() {
        // Removal is never supported through this iterator.
        throw new UnsupportedOperationException();
    }
}
