/*
 * Pairs the state an animation finished in with the reason it finished; both are set once in the
 * constructor and exposed as public final fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AnimationResult2<T, V extends AnimationVector> {

  @NotNull
  public final AnimatedValueState<T, V> endState;

  @NotNull
  public final AnimationEndReason endReason;

  /**
   * The arguments are stored as given, with no null check.
   */
  public AnimationResult2(
    @NotNull AnimatedValueState<T, V> endState,
    @NotNull AnimationEndReason endReason
  ) {
    this.endState = endState;
    this.endReason = endReason;
  }

  @Override
  @NotNull
  public final String toString() {
    // endReason is printed before endState, the reverse of constructor order.
    return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
  }
}
