/*
 * Wraps a Store so it can be passed where a Route is expected, exposing it unchanged through a
 * getter.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StoreHolder implements Route {
    @NotNull
    public final Store store;

    public StoreHolder(@NotNull Store store) {
        this.store = store;
    }

    @NotNull
    public final Store getStore() {
        return this.store;
    }
}
