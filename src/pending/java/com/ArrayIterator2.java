/*
 * Walks a given array from index zero to its end, one element per next call, as a read-only
 * iterator; position is the index of the next element to return.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ArrayIterator2<T> implements Iterator<T>, ViewGroupIteratorMarker {
    public int position;
    @NotNull
    public final T[] array;

    public ArrayIterator2(@NotNull T[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        boolean hasMore;
        if (this.position < this.array.length) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        return hasMore;
    }

    @Override
    public final T next() {
        T[] items = this.array;
        // Position advances before the read, so a successful call leaves it pointing at the
        // following element.
        int index = this.position++;

        try {
            return items[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            // On an out-of-range read the increment is undone, so position stays at array.length
            // and repeated calls keep failing the same way.
            --this.position;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
