/*
 * Iterates an ArrayMapBase by position, with getItem returning the owner's items() entry at that
 * index.
 */
package com;

public final class IndexedAccessor extends ArrayMapBase<Object, Object>.IndexBasedIterator<Object> {
    public final ArrayMapBase owner;

    public IndexedAccessor(ArrayMapBase owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public final Object getItem(int i) {
        return this.owner.items()[i];
    }
}
