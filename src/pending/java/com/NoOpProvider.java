/*
 * Stateless Request implementation, exposed as one shared instance created when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpProvider implements Request {

    @NotNull
    public static final NoOpProvider INSTANCE;

    static {
        final NoOpProvider noOpProvider = new NoOpProvider();
        INSTANCE = noOpProvider;
    }
}
