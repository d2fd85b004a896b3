/*
 * Single-method callback that receives an event together with two values of one state type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface TransitionListener<State, Event> {
    void onTransition(Event event, State state, State state2);
}
