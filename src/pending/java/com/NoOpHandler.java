/*
 * A stateless ResultState2 implementation with no members and a single shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpHandler implements ResultState2
{
    @NotNull
    public static final NoOpHandler INSTANCE;
    
    static {
        INSTANCE = new NoOpHandler();
    }
}
