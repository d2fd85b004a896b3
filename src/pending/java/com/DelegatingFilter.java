/*
 * State machine rule whose two methods pass their arguments unchanged to
 * StateMachineRule.Defaults, so transition checks and next-state resolution follow the default
 * behavior. It also carries an attribute store and a mapper as public fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DelegatingFilter
    implements StateMachineRule {

  public DelegatingFilter(@NotNull AttributeStore host, @NotNull Mapper mapper) {
    this.host = host;
    this.mapper = mapper;
  }

  @NotNull
  public final AttributeStore host;

  @NotNull
  public final Mapper mapper;

  @Override
  public final boolean canTransition(@NotNull State currentState, @NotNull int event) {
    return StateMachineRule.Defaults.canTransition(currentState, event);
  }

  @Override
  public final Result resolveNext(@NotNull int state, boolean transition) {
    return StateMachineRule.Defaults.resolveNext(state, transition);
  }
}
