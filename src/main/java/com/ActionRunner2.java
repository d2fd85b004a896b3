/*
 * Wraps a Function0 so it can run as another Function0 that always returns Unit, dropping the
 * wrapped action's own result.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {

   public final Function0 action;
   public final int kind;

   public ActionRunner2(Function0 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      Unit unit;
      // Kind 0 and every other kind take the same path: invoke the action once, then return Unit.
      switch (kind) {
         case 0:
            final Function0 f_ = this.action;
            f_.invoke();
            unit = Unit.INSTANCE;
            break;
         default:
            final Function0 f = this.action;
            f.invoke();
            unit = Unit.INSTANCE;
            break;
      }
      return unit;
   }
}
