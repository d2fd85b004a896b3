/*
 * Immutable holder for a single non-null name string.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedString {

    @NotNull
    public final String name;

    public NamedString(@NotNull String string) {
        this.name = string;
    }
}
