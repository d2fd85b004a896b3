/*
 * A UiEvent4 that carries one DataStore, set at construction and returned by getValue.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PriceValueHolder implements UiEvent4 {
    public final @NotNull DataStore value;

    public PriceValueHolder(@NotNull DataStore state) {
        this.value = state;
    }

    public final @NotNull DataStore getValue() {
        return this.value;
    }
}
