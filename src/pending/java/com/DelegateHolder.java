package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one non-null NavigationHolder and nothing else.
 */
public final class DelegateHolder {
    @NotNull
    public final NavigationHolder delegate;

    public DelegateHolder(@NotNull NavigationHolder delegate) {
        this.delegate = delegate;
    }
}
