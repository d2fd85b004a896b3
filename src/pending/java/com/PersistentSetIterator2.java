/*
 * Iterates a persistent linked set by following next links through a map from each element to its
 * LinkedElement, starting at a given key. It stops after as many steps as the map holds.
 */
package com;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public class PersistentSetIterator2<E> implements Iterator<E>, ViewGroupIteratorMarker {
    public int visited;
    public Object nextKey;

    @NotNull
    public final Map<E, LinkedElement> map;

    public PersistentSetIterator2(Object obj, @NotNull Map<E, LinkedElement> map) {
        this.nextKey = obj;
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        // Iteration ends by counting visits against the map size, not by finding an end link.
        return this.visited < this.map.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        E e = (E) this.nextKey;
        this.visited++;
        // If the current key is missing from the map, the chain cannot continue and next() throws.
        // The visit has already been counted at that point.
        LinkedElement links = this.map.get(e);
        if (links != null) {
            this.nextKey = links.next;
            return e;
        }
        throw new ConcurrentModificationException("Hash code of an element (" + e + ") has changed after it was added to the persistent set.");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
