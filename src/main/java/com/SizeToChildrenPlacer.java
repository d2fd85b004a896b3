/*
 * A function run in a Compose placement scope that places each child in the list, in list order,
 * at offset (0, 0) with zero z-index, so all children overlap at the layout's start corner.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeToChildrenPlacer extends kotlin.jvm.internal.Lambda implements Function1 {

   public final ArrayList placeables;

   public SizeToChildrenPlacer(ArrayList placeables) {
      super(1);
      this.placeables = placeables;
   }

   @Override
   public final Object invoke(Object o) {
      androidx.compose.ui.layout.Placeable.PlacementScope placeScope = (androidx.compose.ui.layout.Placeable.PlacementScope) o;
      ArrayList list = this.placeables;
      int size = list.size();

      for(int index = 0; index < size; ++index) {
         placeScope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(index), 0, 0, 0f);
      }

      return Unit.INSTANCE;
   }
}
