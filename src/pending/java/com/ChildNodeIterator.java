/*
 * Always-empty ChildNode iterator: hasNext is false and next throws NoSuchElementException, so
 * loops over it never run.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChildNodeIterator implements Iterator<ChildNode>, ViewGroupIteratorMarker {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public ChildNode next() {
        throw new NoSuchElementException();
    }
}
