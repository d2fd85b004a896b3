/*
 * Enables or disables a PaintConfigurator from a boolean predicate.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredicateSetAction extends kotlin.jvm.internal.Lambda implements Function1 {

   public final Function0<Boolean> predicate;

   public final boolean inverted;

   public PredicateSetAction(Function0 predicate, boolean inverted) {
      super(1);
      this.inverted = inverted;
      this.predicate = predicate;
   }

   @Override
   public final Object invoke(Object target) {
      PaintConfigurator configurator = (PaintConfigurator)target;
      boolean enabled;
      // When inverted is true, the configurator is always disabled and the predicate is never
      // called; otherwise the predicate's value is used as is.
      if (!this.inverted && this.predicate.invoke().booleanValue()) {
         enabled = true;
      } else {
         enabled = false;
      }

      configurator.setEnabled(enabled);
      return Unit.INSTANCE;
   }
}
