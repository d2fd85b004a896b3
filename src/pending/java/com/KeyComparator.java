/*
 * Comparator that orders objects by keys pulled out with a selector, comparing the two keys
 * through NullableLongComparator.compareValues.
 */
package com;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator {
    public final KeySelector keySelector;

    public KeyComparator(KeySelector keySelector) {
        this.keySelector = keySelector;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        KeySelector z = this.keySelector;
        // The selector runs twice per comparison, once for each side, and its results must be
        // Comparable or the cast throws.
        return NullableLongComparator.compareValues((Comparable) z.invoke(obj), (Comparable) z.invoke(obj2));
    }
}
