/*
 * Orders accounts by their nullable sort index through NullableLongComparator; both arguments are
 * cast to Account.
 */
package com;

import java.util.Comparator;

public final class SortByField<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        Account account3 = (Account) t;
        Account account32 = (Account) t2;
        return NullableLongComparator.compare(account3.sortIndex, account32.sortIndex);
    }
}
