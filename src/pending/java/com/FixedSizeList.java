/*
 * A base list that answers membership through indexOf and builds its iterators and sublists on
 * listIterator and ListWindow.
 */
package com;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public abstract class FixedSizeList<E> extends AbstractListBase<E> implements ImmutableList<E> {
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(@NotNull Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection counts as contained, so it returns true without iterating.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    @NotNull
    public final Iterator<E> iterator() {
        // Both iterator methods start from index 0 of listIterator(int).
        return listIterator(0);
    }

    @Override
    @NotNull
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        // The view covers this list from i to i2.
        return new SubLists.ListWindow<>(this, i, i2);
    }

    public FixedSizeList() {
        super(0);
    }
}
