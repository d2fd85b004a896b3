package com;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable wrapper for a NavigationHolder.
 */
public final class ValueHolder4 {
    @NotNull
    public final NavigationHolder value;

    public ValueHolder4(@NotNull NavigationHolder value) {
        this.value = value;
    }
}
