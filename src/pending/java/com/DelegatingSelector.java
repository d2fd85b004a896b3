/*
 * A StateMachineRule whose two methods forward their arguments unchanged to the interface's
 * Defaults implementations.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DelegatingSelector implements StateMachineRule {
  @Override
  public final boolean canTransition(@NotNull StateContext $this$canTransition, @NotNull int target) {
    return StateMachineRule.Defaults.canTransition($this$canTransition, target);
  }

  @Override
  public final Result resolveNext(@NotNull int target, boolean force) {
    return StateMachineRule.Defaults.resolveNext(target, force);
  }
}
