/*
 * Iterator adapter that pulls each element from a backing iterator and passes it through the
 * subclass's transform before returning it. hasNext and remove go straight to the backing
 * iterator.
 */
package com;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {

    public final Iterator<? extends F> backingIterator;

    public TransformingIterator(Iterator<? extends F> iterator) {
        // Calling getClass() on a null iterator throws NullPointerException here, so a null source
        // fails at construction rather than on first use.
        iterator.getClass();
        this.backingIterator = iterator;
    }

    public abstract T transform(F f);

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final T next() {
        return transform(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }
}
