/*
 * Builds a MeasuredItem for one lazy-layout index, measuring the item's child nodes only when the
 * per-index cache holds no result for it yet.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class MeasuredItemFactory {
    public static final MeasuredItem createMeasuredItem(LazyLayoutMeasureWrapper lazyLayoutMeasureWrapper, int i, long j, ItemKeyProvider itemKeyProvider, long j2, ColorBoundsProvider.IntComparator intComparator, DirectionMode layoutDirection, int i2, IntKeyedCache cachedItemHandle) {
        ScrollOrientation orientation = ScrollOrientation.Vertical;
        Object key = itemKeyProvider.getKey(i);
        // On a miss, every measurable for the index is measured with j. The resulting list is
        // stored so that later calls for the same index reuse it without measuring again.
        List list = (List) cachedItemHandle.get(i);
        if (list == null) {
            List<MeasurableNode> measureItem = lazyLayoutMeasureWrapper.measureItem(i);
            int size = measureItem.size();
            ArrayList arrayList2 = new ArrayList<>(size);
            for (int i3 = 0; i3 < size; i3++) {
                arrayList2.add(measureItem.get(i3).measure(j));
            }
            cachedItemHandle.put(i, arrayList2);
            list = arrayList2;
        }
        return new MeasuredItem(i, i2, list, j2, key, intComparator, layoutDirection);
    }
}
