package com;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable wrapper for a NavigationHolder.
 */
public final class ValueHolder4 {
    @NotNull
    public final NavigationState value;

    public ValueHolder4(@NotNull NavigationState value) {
        this.value = value;
    }
}
