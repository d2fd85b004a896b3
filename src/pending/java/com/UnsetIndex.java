/*
 * An index holder whose shared UNSET instance carries -1 to mean no index.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class UnsetIndex extends IndexHolder<Object> {
    @NotNull
    public static final UnsetIndex UNSET = new UnsetIndex(-1);

    public UnsetIndex(int i) {
        super(i);
    }
}
