/*
 * Function0 wrapper that runs the wrapped action and discards its result, returning Unit instead.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements kotlin.jvm.functions.Function0 {

  public SwitchingAction(Function0 function, int kind) {
     this.kind = kind;
     action = function;
  }

  public final int kind;

  public final Function0 action;

@Override
  public final Object invoke() {
    // Every kind value, including unknown ones, calls the action exactly once.
    switch (kind) {
      case 0:
        action.invoke();
        return Unit.INSTANCE;
      default:
        action.invoke();
        return Unit.INSTANCE;
    }
  }
}
