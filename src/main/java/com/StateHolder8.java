/*
 * Immutable holder for a single NavigationState, given at construction as source.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder8 {
    @NotNull
    public final NavigationState source;

    public StateHolder8(@NotNull NavigationState source) {
        this.source = source;
    }
}
