/*
 * Wraps one non-null EmptyMarker9, fixed at construction and exposed as config.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class RepoHolder {
    @NotNull
    public final EmptyMarker9 config;

    public RepoHolder(@NotNull EmptyMarker9 emptyMarker9) {
        this.config = emptyMarker9;
    }
}
