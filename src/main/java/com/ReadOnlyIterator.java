/*
 * Base iterator whose final remove always throws UnsupportedOperationException, making subclasses
 * read-only.
 */
package com;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
