/*
 * Holds one non-null name string as a Labeled value, set once at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedValue2 implements Labeled {
    @NotNull
    public final String name;

    public NamedValue2(@NotNull String name) {
        this.name = name;
    }
}
