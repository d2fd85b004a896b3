/*
 * DispatchBase subclass that returns, through getDispatcher, the TransitionData it was given once
 * in its constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder extends DispatchBase {
    @NotNull
    public final TransitionData dispatcher;

    public DispatcherHolder(@NotNull TransitionData transitionData) {
        this.dispatcher = transitionData;
    }

    @Override
    @NotNull
    public final TransitionData getDispatcher() {
        return this.dispatcher;
    }
}
