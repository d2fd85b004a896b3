/*
 * Orders transactions newest first: it compares the second argument's timestamp against the
 * first's, which reverses the natural ascending order.
 */
package com;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NewestTransactionFirst<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((FundsUiState.Transaction) t2).timestamp, ((FundsUiState.Transaction) t1).timestamp);
    }
}
