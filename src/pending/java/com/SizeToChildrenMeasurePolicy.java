/*
 * Measures every child with the incoming constraints unchanged and sizes the box to the widest
 * child width and the tallest child height. The measured children are then handed to a placer,
 * which is passed to the layout call that produces the result.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class SizeToChildrenMeasurePolicy implements MeasurePolicy {
   public static final SizeToChildrenMeasurePolicy INSTANCE = new SizeToChildrenMeasurePolicy();

   @Override
   public final MeasureResult measure(androidx.compose.ui.layout.MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {
      // Placeables are stored in measurement order, so the placer receives them in the same order
      // as the measurables list.
      ArrayList placeables = new ArrayList<>(measurables.size());
      int boxWidth = 0;
      int boxHeight = 0;
      int i = 0;

      for(int e = measurables.size(); i < e; ++i) {
         androidx.compose.ui.layout.Placeable placeable = measurables.get(i).measure(constraints);
         // Width and height maxima are tracked separately, so children of 40x10 and 20x30 give a
         // 40x30 box, which no single child fills.
         boxWidth = Math.max(boxWidth, placeable.getWidth());
         boxHeight = Math.max(boxHeight, placeable.getHeight());
         placeables.add(placeable);
      }

      // With no children the box takes the minimum width and height the constraints allow.
      if (measurables.isEmpty()) {
         boxWidth = ConstraintsUtils.minWidth(constraints);
         boxHeight = ConstraintsUtils.minHeight(constraints);
      }

      SizeToChildrenPlacer placeChildren = new SizeToChildrenPlacer(placeables);
      MeasureResult result = measureScope.layout(boxWidth, boxHeight, EmptyAlignmentLines.INSTANCE, placeChildren);
      return result;
   }
}
