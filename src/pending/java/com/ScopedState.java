/*
 * Holds a state source and a dispatcher supplied by the caller, plus a lazy value made during
 * construction from a DefaultStateProvider.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScopedState {
    @NotNull
    public final AppVersionProvider dispatcher;
    @NotNull
    public final Logger2 lazyScope;
    @NotNull
    public final StateSource state;

    public ScopedState(@NotNull StateSource state, @NotNull AppVersionProvider dispatcher) {
        this.state = state;
        this.dispatcher = dispatcher;
        // The lazy value is created here rather than passed in, so each instance gets its own.
        this.lazyScope = LazyFactory.createLazy(new DefaultStateProvider(0));
    }
}
