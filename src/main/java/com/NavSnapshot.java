/*
 * Immutable pair of a raw item list and the navigation action that goes with it. The list
 * reference is stored as given, and toString prints both parts.
 */
package com;

import dev.olshevski.navigation.reimagined.NavAction;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class NavSnapshot<T, S> {
    @NotNull
    public final NavAction action;
    @NotNull
    public final ArrayList items;

    public NavSnapshot(@NotNull ArrayList items, @NotNull NavAction action) {
        this.items = items;
        this.action = action;
    }

    @NotNull
    public final String toString() {
        return "NavSnapshot(items=" + this.items + ", action=" + this.action + ")";
    }
}
