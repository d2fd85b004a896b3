/*
 * Holds one NavigationState in a final field, so the reference cannot be reassigned after
 * construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable wrapper for a NavigationHolder.
 */
public final class NavigationStateHolder {
    @NotNull
    public final NavigationState value;

    public NavigationStateHolder(@NotNull NavigationState value) {
        this.value = value;
    }
}
