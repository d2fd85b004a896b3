/*
 * An iterator over at most one element, held in a public field that next replaces once the value
 * is returned.
 */
package com;

import java.util.NoSuchElementException;

// Yields the held value once; NO_VALUE marks it as consumed.
public final class SingleValueIterator<T> extends ReadOnlyIterator<T> {

    /**
     * A private sentinel object compared by identity, so null can still be held and returned as a
     * real element.
     */
    public static final Object NO_VALUE = new Object();

    public Object value;

    @Override
    public final boolean hasNext() {
        return this.value != NO_VALUE;
    }

    @Override
    public final T next() {
        Object current = this.value;
        if (current == NO_VALUE) {
            throw new NoSuchElementException();
        }
        // Clearing before returning makes hasNext false and a second next throw.
        this.value = NO_VALUE;
        return (T) current;
    }
}
