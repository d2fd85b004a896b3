/*
 * List iterator over a one-element sequence that starts at a given index. next and previous both
 * return the same stored item while moving the shared index forward or back.
 */
package com;

import java.util.NoSuchElementException;

public final class SingleItemIterator<E> extends IndexedListIterator {
    public final E item;

    public SingleItemIterator(int i, Object obj) {
        super(i, 1, 1);
        this.item = (E) obj;
    }

    @Override // com.IndexedListIterator, java.util.ListIterator
    public final E next() {
        if (hasNext()) {
            this.index++;
            return this.item;
        }
        // Stepping past either end throws NoSuchElementException rather than returning the item
        // again, and the index is left unchanged.
        throw new NoSuchElementException();
    }

    @Override // com.IndexedListIterator, java.util.ListIterator
    public final E previous() {
        if (hasPrevious()) {
            this.index--;
            return this.item;
        }
        throw new NoSuchElementException();
    }
}
