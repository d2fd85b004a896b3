/*
 * Stateless ItemHandler with no members, exposed as one eagerly created shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpFactory implements ItemHandler {

    @NotNull
    public static final NoOpFactory INSTANCE;

    static {
        INSTANCE = new NoOpFactory();
    }
}
