/*
 * Measure policy that stacks all children at the same origin. Each child is measured with the
 * incoming constraints unchanged, and the layout is as wide as the widest child and as tall as the
 * tallest. No children gives a 0 by 0 layout that places nothing, and a single child is sized and
 * placed directly without building a list.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class ChildrenMeasurePolicy implements LayoutMeasurePolicy {
    public static final ChildrenMeasurePolicy INSTANCE;

    static {
        ChildrenMeasurePolicy childrenMeasurePolicy = new ChildrenMeasurePolicy();
        INSTANCE = childrenMeasurePolicy;
    }

    @Override
    public final LayoutResult measure(androidx.compose.ui.layout.MeasureScope qVar, List<? extends MeasurablePolicy> list, long j) {
        if (list.isEmpty()) {
            return qVar.layout(0, 0, EmptyValue.EMPTY, EmptyLayoutBlock.INSTANCE);
        }
        if (list.size() == 1) {
            final androidx.compose.ui.layout.Placeable placeable = list.get(0).measure(j);
            return qVar.layout(placeable.getWidth(), placeable.getHeight(), EmptyValue.EMPTY, new PlaceChildBlock(placeable));
        }
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i = 0;
        int i2 = 0;
        // Example: children measuring 100 by 40 and 60 by 80 give a 100 by 80 layout, and both are
        // placed at (0, 0) in list order.
        for (int i3 = 0; i3 < size; i3++) {
            final androidx.compose.ui.layout.Placeable placeable = list.get(i3).measure(j);
            i = Math.max(i, placeable.getWidth());
            i2 = Math.max(i2, placeable.getHeight());
            arrayList.add(placeable);
        }
        int i4 = i2;
        int i5 = i;
        final ArrayList arrayList2 = arrayList;
        return qVar.layout(i5, i4, EmptyValue.EMPTY, new PlaceChildrenBlock(arrayList2));
    }
}
