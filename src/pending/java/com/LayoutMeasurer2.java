/*
 * Measures a custom layout by delegating to layout logic, which writes per-child results into a
 * fresh map and returns a packed size. It then returns a layout whose placement lambda reuses that
 * same map and measurables.
 */
package com;

import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.ui.layout.MeasureScope;

public final class LayoutMeasurer2 implements ComposableLambda3 {
   public final MutableState preMeasureState;
   public final StateHolder10 layoutLogic;
   public final StateHolder14 logicParams;
   public final MutableState postMeasureState;

   public LayoutMeasurer2(MutableState preMeasureState, StateHolder10 layoutLogic, StateHolder14 logicParams, MutableState postMeasureState) {
      this.preMeasureState = preMeasureState;
      this.layoutLogic = layoutLogic;
      this.logicParams = logicParams;
      this.postMeasureState = postMeasureState;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List<? extends LayoutMeasurable> measurables, long constraints) {
      LinkedHashMap measured = new LinkedHashMap<>();
      // Both state values are read and discarded, one before measuring and one after.
      this.preMeasureState.getValue();
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      StateHolder14 params = this.logicParams;
      // The returned long packs both dimensions: (300L << 32) | 120, for example, becomes width
      // 300 and height 120 in the layout call.
      long size = this.layoutLogic.measureContent(constraints, layoutDirection, params, measurables, measured);
      this.postMeasureState.getValue();
      LayoutMeasurer2$measure$1 placement = new LayoutMeasurer2$measure$1(this.layoutLogic, measurables, measured);
      // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
      return scope.layout((int) (size >> 32), (int) (size & 4294967295L), EmptyValue.INSTANCE, placement);
   }
}
