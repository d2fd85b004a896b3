/*
 * Holds a resource provider, received through the constructor, in a final public field named
 * store.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class WeekdayHolder {
    @NotNull
    public final ResourceProvider store;

    public WeekdayHolder(@NotNull ResourceProvider resourceProvider) {
        this.store = resourceProvider;
    }
}
