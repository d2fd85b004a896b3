/*
 * Immutable holder for one non-null NavigationState, exposed through the public final source
 * field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class WrappedSource {

    @NotNull
    public final NavigationState source;

    public WrappedSource(@NotNull NavigationState navigationHolder) {
        this.source = navigationHolder;
    }
}
