/*
 * Prefetch callback that requests a run of consecutive item indices, starting at startIndex. The
 * run length is the count the scope reports, or 2 when the scope reports -1.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepeatedIndexAction implements Function1 {

    public final LazyGridState source;
    public final int startIndex;

    public RepeatedIndexAction(LazyGridState source, int i) {
        this.source = source;
        this.startIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        PrefetchRequestScope scope = (PrefetchRequestScope) obj;
        ObservationSnapshot current = ObservationSnapshot.Companion.currentSnapshot();
        Function1 observer = current != null ? current.readObserver() : null;
        ObservationSnapshot.Companion.restoreNonObservable(current, ObservationSnapshot.Companion.makeCurrentNonObservable(current), observer);
        int count = scope.getCount();
        // Example: with startIndex 5 and a count of -1, the loop below requests indices 5 and 6.
        if (count == -1) {
            count = 2;
        }
        for (int i = 0; i < count; i++) {
            scope.request(this.startIndex + i);
        }
        return Unit.INSTANCE;
    }
}
