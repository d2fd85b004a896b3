/*
 * Pairs a navigation state with a navigation handler, both set once at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ValuePair {
    @NotNull
    public final NavigationState key;
    @NotNull
    public final NavigationHandler value;

    public ValuePair(@NotNull NavigationState key, @NotNull NavigationHandler value) {
        this.key = key;
        this.value = value;
    }
}
