/*
 * Holds one NavigationState, set once by the constructor in a final public field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ColorSchemeHolder {
    @NotNull
    public final NavigationState scheme;

    public ColorSchemeHolder(@NotNull NavigationState scheme) {
        this.scheme = scheme;
    }
}
