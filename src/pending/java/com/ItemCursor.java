/*
 * Holds mutable scroll or prefetch cursor state, and works out the item index just past the
 * visible window.
 */
package com;

import kotlin.collections.CollectionsKt;

public final class ItemCursor {

    public int index;

    public PrefetchScheduler.PrefetchHandle selection;

    public float offset;

    public int count;

    public boolean pending;

    /**
     * With isNext true, this takes the item CollectionsKt.O returns from the visible items and
     * adds 1 to its index, so 7 gives 8. Otherwise it takes the item J returns and subtracts 1.
     */
    public static int getAdjacentIndex(ListLayoutInfo source, boolean isNext) {
        return isNext
                ? ((VisibleItemInfo) CollectionsKt.O(source.getVisibleItems())).getIndex() + 1
                : ((VisibleItemInfo) CollectionsKt.J(source.getVisibleItems())).getIndex() - 1;
    }
}
