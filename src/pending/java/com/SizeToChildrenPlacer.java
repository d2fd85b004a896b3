package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeToChildrenPlacer extends ArityFunction implements Function1 {

   public final ArrayList placeables;

   /**
    * Placeables are held as given, in measure order.
    */
   public SizeToChildrenPlacer(ArrayList placeables) {
      super(1);
      this.placeables = placeables;
   }

   @Override
   public final Object invoke(Object o) {
      androidx.compose.ui.layout.v.a placeScope = (androidx.compose.ui.layout.v.a) o;
      ArrayList list = this.placeables;
      int size = list.size();

      for(int index = 0; index < size; ++index) {
         // Every child is placed at the top-left corner, so children overlap in list order.
         androidx.compose.ui.layout.v.a.w(placeScope, (androidx.compose.ui.layout.v) list.get(index), 0, 0);
      }

      return Unit.INSTANCE;
   }
}
