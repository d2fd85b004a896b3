/*
 * Orders SortableItem objects by their sortKey values, leaving the comparison itself to
 * NullableLongComparator.
 */
package com;

import java.util.Comparator;

public final class ComparatorBySortKey<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return NullableLongComparator.compare(((SortableItem) obj).sortKey, ((SortableItem) obj2).sortKey);
    }
}
