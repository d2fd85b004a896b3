/*
 * Read-only List view over a BackingElementList: get delegates to backing.get, size to
 * backing.elements, and AbstractList's default add, set and remove throw
 * UnsupportedOperationException.
 */
package com;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class WrappedList extends AbstractList<Object> implements RandomAccess, ElementList {
    public final BackingElementList backing;

    public WrappedList(BackingElementList backing) {
        this.backing = backing;
    }

    @Override
    public ElementList toElementList() {
        return this;
    }

    @Override
    public Object get(int i) {
        return this.backing.get(i);
    }

    @Override
    public List unmodifiableList() {
        // Wraps backing.elements directly, so later changes to it show through the returned list.
        return Collections.unmodifiableList(this.backing.elements);
    }

    @Override
    public Iterator<Object> iterator() {
        return new WrappedListIterator(this);
    }

    @Override
    public ListIterator<Object> listIterator(int i) {
        return new WrappedListListIterator(this, i);
    }

    @Override
    public int size() {
        return this.backing.elements.size();
    }
}
