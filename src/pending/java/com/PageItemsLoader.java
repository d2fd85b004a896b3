/*
 * Schedules prefetch requests for the entries that the grid layout's lineItems yields for index i,
 * and returns the resulting handles. The layout is read outside snapshot read observation, so the
 * lookup registers no state read. Each entry's index and constraints are then passed to the grid's
 * prefetch state.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageItemsLoader {
    public final LazyGridState dataSource;

    public PageItemsLoader(LazyGridState lazyGridState) {
        this.dataSource = lazyGridState;
    }

    public final ArrayList loadPages(int i) {
        ArrayList arrayList = new ArrayList();
        MapMutationSnapshot.Companion companion = MapMutationSnapshot.Companion;
        LazyGridState lazyGridState = this.dataSource;
        MapMutationSnapshot current = companion.currentSnapshot();
        Function1<Object, Unit> f = current != null ? current.readObserver() : null;
        // exitUnobserved in the finally block restores the previous snapshot and read observer,
        // even if scheduling throws.
        MapMutationSnapshot previous = companion.enterUnobserved(current);
        try {
            // Uses the cached layout when useCachedLayout is set and otherwise reads layoutState;
            // a null layout returns an empty list.
            GridLayoutInfo layoutInfo = (lazyGridState.useCachedLayout ? lazyGridState.cachedLayout : (GridLayoutInfo) ((StateCell) lazyGridState.layoutState).getValue());
            if (layoutInfo != null) {
                // One counter starting at 1 is shared by every NestedPrefetchCallback created in
                // the loop below.
                IntHolder counter = new IntHolder();
                counter.value = 1;
                List<Pair<Integer, ConstraintsUtils>> placeRange = layoutInfo.lineItems.invoke(i);
                int size = placeRange.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Pair<Integer, ConstraintsUtils> pair = placeRange.get(i2);
                    StateRestorer restorer = LazyGridState.RESTORER;
                    arrayList.add(lazyGridState.prefetchState.schedulePrefetch(pair.getFirst().intValue(), pair.getSecond().value, false, new NestedPrefetchCallback(null, counter, placeRange, i, layoutInfo)));
                }
                Unit unit = Unit.INSTANCE;
            }
            return arrayList;
        } finally {
            companion.exitUnobserved(current, previous, f);
        }
    }
}
