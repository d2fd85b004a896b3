package com;

import java.util.Comparator;

public final class TimestampComparator2<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        // The arguments are swapped (t2 before t1), so items sort by timestamp in descending
        // order.
        return NullableLongComparator.compareValues(((FundsUiState.Item) t2).timestamp, ((FundsUiState.Item) t1).timestamp);
    }
}
