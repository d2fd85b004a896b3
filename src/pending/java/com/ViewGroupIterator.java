/*
 * Walks a ViewGroup's children by position and reads the child count on each hasNext, so children
 * added or removed during iteration change what is visited.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator, ViewGroupIteratorMarker {

    public int index;

    public final ViewGroup group;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        View childAt = this.group.getChildAt(i);
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void remove() {
        // Stepping index back before removing makes the next call return the child that slides
        // into the removed slot.
        int i = this.index - 1;
        this.index = i;
        this.group.removeViewAt(i);
    }
}
