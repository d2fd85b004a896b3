/*
 * Compose modifier node whose measuring is done entirely by measureBlock. The node passes the
 * scope and measurable through unchanged and wraps the packed constraints long in a
 * ConstraintsValue.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LayoutModifierImpl extends androidx.compose.ui.Modifier.Node implements MeasureModifier {
   @NotNull
   public TriFunction<? super androidx.compose.ui.layout.MeasureScope, ? super MeasurablePolicy, ? super ConstraintsValue, ? extends MeasureResult> measureBlock;

   @Override
   @NotNull
   public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope measureScope, @NotNull MeasurablePolicy measurable, long constraints) {
      return this.measureBlock.invoke(measureScope, measurable, new ConstraintsValue(constraints));
   }

   @Override
   @NotNull
   public final String toString() {
      return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
   }

   public LayoutModifierImpl() {
      // The no-argument constructor throws a NullPointerException every time, so instances come
      // only from the int constructor.
      throw null;
   }

   /**
    * This constructor leaves measureBlock unset, so it has to be assigned before measure runs.
    */
   public LayoutModifierImpl(int i) {
   }
}
