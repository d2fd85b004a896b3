/*
 * Holds a mutable set of listeners that keeps insertion order and starts empty.
 */
package com;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class ListenerHolder {
    @NotNull
    public final LinkedHashSet listeners;

    public ListenerHolder() {
        this.listeners = new LinkedHashSet();
    }
}
