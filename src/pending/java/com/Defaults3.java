/*
 * Holds three shared static objects, a shared flow, a lock and a state flow, each created once
 * when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Defaults3 {

    @NotNull
    public static final SharedFlowHolder sharedFlow = SharedFlowFactory.create(0, 0, null, 7);

    @NotNull
    public static final LockHolder lock = new LockHolder(0);

    @NotNull
    public static final StateFlowHolder stateFlow = StateFlowFactory.create();
}
