/*
 * Provides one shared, stateless BonusCenterResult instance, created once when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpListener2 implements BonusCenterResult {
    @NotNull
    public static final NoOpListener2 INSTANCE;

    static {
        INSTANCE = new NoOpListener2();
    }
}
