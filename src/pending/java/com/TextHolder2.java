/*
 * Route that carries a single text value, set at construction and returned unchanged by getText.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextHolder2 implements Route {

    @NotNull
    public final DataStore text;

    public TextHolder2(@NotNull DataStore dataStore) {
        this.text = dataStore;
    }

    @NotNull
    public final DataStore getText() {
        return this.text;
    }
}
