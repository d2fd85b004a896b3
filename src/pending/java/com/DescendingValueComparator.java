/*
 * Compares ActivePriceAlertResponse ids with the two arguments swapped, which reverses the order
 * compareValues gives.
 */
package com;

import java.util.Comparator;

public final class DescendingValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object v) {
        return NullableLongComparator.compareValues(((ActivePriceAlertResponse) v).id, ((ActivePriceAlertResponse) t).id);
    }
}
