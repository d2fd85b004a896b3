/*
 * Stateless CommandResult singleton whose one shared instance is created when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpListener6 implements CommandResult {
    @NotNull
    public static final NoOpListener6 INSTANCE;

    static {
        INSTANCE = new NoOpListener6();
    }
}
