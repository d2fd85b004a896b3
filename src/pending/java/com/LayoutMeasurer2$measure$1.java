/*
 * The placement step produced by a measure pass: given the placement scope, it hands the
 * measurables and the map filled during measuring back to the same layout logic, which places
 * them.
 */
package com;

import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutMeasurer2$measure$1 extends ArityLambda implements Function1 {
   public final StateHolder10 layoutLogic;
   public final List measurables;
   public final LinkedHashMap measured;

   public LayoutMeasurer2$measure$1(StateHolder10 layoutLogic, List measurables, LinkedHashMap measured) {
      // Arity 1 matches the single placement-scope argument that invoke casts.
      super(1);
      this.layoutLogic = layoutLogic;
      this.measurables = measurables;
      this.measured = measured;
   }

   @Override
   public final Object invoke(Object receiver) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope) receiver;
      List list = this.measurables;
      LinkedHashMap map = this.measured;
      this.layoutLogic.placeContent(scope, list, map);
      return Unit.INSTANCE;
   }
}
