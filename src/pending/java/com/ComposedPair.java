/*
 * Immutable holder pairing a ContentSlot with a ComposableLambda; both fields are annotated
 * non-null and set once in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposedPair {
    @NotNull
    public final ContentSlot first;

    @NotNull
    public final ComposableLambda second;

    public ComposedPair(@NotNull ContentSlot first, @NotNull ComposableLambda second) {
        this.first = first;
        this.second = second;
    }
}
