/*
 * Adapts an iterator so each next() pairs the element with its zero-based position as an
 * IndexedValue. hasNext delegates straight to the source, and removal is refused.
 */
package com;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

import org.jetbrains.annotations.NotNull;

public final class IndexingIterator<T> implements Iterator, ViewGroupIteratorMarker {
    public int index;
    @NotNull
    public final Iterator<T> source;

    public IndexingIterator(@NotNull Iterator<? extends T> source) {
        this.source = (Iterator<T>) source;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        // The index is read before it is bumped, so the first element gets 0, the second 1, and so
        // on.
        int i = this.index;
        this.index = i + 1;
        // a negative index means the counter wrapped past Integer.MAX_VALUE
        if (i < 0) {
            ListBuilder.throwIndexOverflow();
            throw null;
        }
        return new IndexedValue(i, this.source.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
