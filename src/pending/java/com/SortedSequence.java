/*
 * Sequence that yields the source's elements sorted by a comparator. The sort happens separately
 * on each iterator call.
 */
package com;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SortedSequence implements Sequence<Object> {
    public final Sequence<Object> source;
    public final Comparator<Object> comparator;

    public SortedSequence(Sequence<Object> source, Comparator<Object> comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator<Object> iterator() {
        ArrayList listX = new ArrayList<>();
        for (Iterator<Object> iterator = this.source.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            listX.add(element);
        }
        ListSorter.sortWith(listX, this.comparator);
        return listX.iterator();
    }
}
