/*
 * Holds two Compose states and a flag from construction and, on each invocation with a composer,
 * forwards all three unchanged to the date range row.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders DateRangeRow with the captured states.
 */
public final class ComposableInvoker5 implements Function2 {
   public final androidx.compose.runtime.MutableState first;
   public final androidx.compose.runtime.MutableState second;
   public final boolean expanded;

   /**
    * The index argument is accepted but never stored or read.
    */
   public ComposableInvoker5(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, boolean expanded, int index) {
      this.first = first;
      this.second = second;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A first argument that is not a Composer makes this cast throw ClassCastException.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
      ((Integer) changedObject).getClass();
      // Flags are always updateChangedFlags(55); the changed argument is only null-checked.
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
      DateRangeFilterComponents.DateRangeRow(this.first, this.second, this.expanded, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
