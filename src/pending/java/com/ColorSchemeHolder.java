package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the scheme given at construction.
 */
public final class ColorSchemeHolder {
    @NotNull
    public final NavigationHolder scheme;

    public ColorSchemeHolder(@NotNull NavigationHolder scheme) {
        this.scheme = scheme;
    }
}
