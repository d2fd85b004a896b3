/*
 * Holds one non-null WrapperSource as an immutable public field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder12 {

  public StateHolder12(@NotNull WrapperSource state) {
    this.state = state;
  }

  @NotNull
  public final WrapperSource state;
}
