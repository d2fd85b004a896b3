/*
 * Callback that sets the given Compose state to true when invoked and returns Unit.
 */
package com;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {

  public SetTrueAction(MutableState state, int kind) {
     this.kind = kind;
     this.state = state;
  }

  public final int kind;

  public final MutableState state;

  @Override
  public final Object invoke() {
    // Both branches set the state to true, so any kind value, known or not, gives the same result.
    switch (kind) {
      case 0:
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      default:
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
  }
}
