/*
 * Read-only ListIterator view that runs each element of a backing list iterator through transform,
 * in both directions, and reports the backing iterator's own positions.
 */
package com;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * The backing iterator is typed as Iterator but must really be a ListIterator; otherwise every
 * backward or index call throws ClassCastException.
 */
public abstract class TransformedListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    @Override // java.util.ListIterator
    public final void add(T obj) {
        // add and set always throw UnsupportedOperationException; only traversal is supported.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return ((ListIterator) this.backingIterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator) this.backingIterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final T previous() {
        return transform((F) ((ListIterator) this.backingIterator).previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.backingIterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(T obj) {
        throw new UnsupportedOperationException();
    }

    public TransformedListIterator(Iterator iterator) {
        super(iterator);
    }
}
