/*
 * Wraps a single non-null name string fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedValue3
{
    @NotNull
    public final String name;
    
    public NamedValue3(@NotNull final String name) {
        this.name = name;
    }
}
