/*
 * Immutable wrapper that holds one non-null NavigationState given at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DelegateHolder {
    @NotNull
    public final NavigationState delegate;

    public DelegateHolder(@NotNull NavigationState delegate) {
        this.delegate = delegate;
    }
}
