/*
 * Builds a static lookup of transition specs keyed by packed codes for the origin and destination
 * states. It covers staying in the initial state and moving from initial to target and back.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TransitionSpecs {
  @NotNull
  public static final IntKeyMap<TransitionSpec> specs;
  
  static {
    TransitionState initial = TransitionStates.initial;
    int initialCode = initial.code;
    SameStateSpec sameSpec = new SameStateSpec(initial, initial, 1);
    int fromCode = initial.code;
    TransitionState target = TransitionStates.target;
    // Keys hold the destination's code in the upper bits and the origin's code in the lower six bits.
    int enterKey = target.code << 6 | fromCode;
    TransitionSpec enterSpec = new TransitionSpec(initial, target, 0);
    int exitKey = fromCode << 6 | target.code;
    TransitionSpec exitSpec = new TransitionSpec(target, initial, 0);
    IntKeyMap emptyMap = IntKeyMaps.EMPTY;
    IntKeyMap<TransitionSpec> map = new IntKeyMap<>();
    // Example: with initial code 1 and target code 2, the keys are 65 for staying, 129 for
    // entering and 66 for leaving.
    map.put(initialCode | initialCode << 6, sameSpec);
    map.put(enterKey, enterSpec);
    map.put(exitKey, exitSpec);
    specs = map;
  }
}
