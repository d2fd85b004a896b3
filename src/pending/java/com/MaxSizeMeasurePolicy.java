/*
 * Layout policy that measures every child with the incoming constraints and sizes itself to the
 * widest and the tallest child.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements MeasurePolicy {

    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureResult measure(androidx.compose.ui.layout.MeasureScope scope, List<? extends Measurable> list, long constraints) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        // Starting from 0 means no children gives a 0 by 0 layout; children of 30x10 and 20x40
        // give 30x40.
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < size; i++) {
            androidx.compose.ui.layout.Placeable placeable = ((Measurable) list.get(i)).measure(constraints);
            maxWidth = Math.max(maxWidth, placeable.getWidth());
            maxHeight = Math.max(maxHeight, placeable.getHeight());
            arrayList.add(placeable);
        }
        // The placeables are handed, in measure order, to the lambda that places them.
        return scope.layout(maxWidth, maxHeight, EmptyAlignmentLines.INSTANCE, new MultiActionLambda(4, arrayList));
    }
}
