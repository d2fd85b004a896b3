/*
 * Iterable that pairs each element with its index: every iterator call asks the factory for a
 * fresh iterator and wraps it in an IndexingIterator of IndexedValue items.
 */
package com;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

import org.jetbrains.annotations.NotNull;

public final class IndexingIterable<T> implements Iterable<IndexedValue<T>>, ViewGroupIteratorMarker {

    @NotNull
    public final IteratorFactory iteratorFactory;

    public IndexingIterable(@NotNull IteratorFactory iteratorFactory) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    @NotNull
    public final Iterator<IndexedValue<T>> iterator() {
        return new IndexingIterator<>((Iterator) this.iteratorFactory.invoke());
    }
}
