/*
 * A TreeSet whose element order comes entirely from the comparator passed to the constructor.
 */
package com;

import java.util.Comparator;
import java.util.TreeSet;

public final class ComparatorTreeSet<E> extends TreeSet<E> {
    public ComparatorTreeSet(Comparator comparator) {
        super(comparator);
    }
}
