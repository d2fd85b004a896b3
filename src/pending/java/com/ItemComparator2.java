/*
 * Orders position items by sortKey, delegating null keys to NullableLongComparator.compareValues.
 */
package com;

import java.util.Comparator;

public final class ItemComparator2<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return NullableLongComparator.compareValues(((PositionData.PositionItem) t).sortKey, ((PositionData.PositionItem) t1).sortKey);
    }
}
