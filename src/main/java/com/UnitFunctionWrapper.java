/*
 * Wraps a no-argument function so that invoking the wrapper runs it once and returns Kotlin's Unit
 * in place of the function's own result.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionWrapper implements Function0 {
   public final int variant;
   public final Function0 action;

   public UnitFunctionWrapper(Function0 action, int variant) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      if (variant != 0) {
         this.action.invoke();
         return Unit.INSTANCE;
      } else {
         this.action.invoke();
         return Unit.INSTANCE;
      }
   }
}
