/*
 * Exposes a single shared ResultState2 instance, created once when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder implements ResultState2 {
    @NotNull
    public static final ServiceHolder INSTANCE;

    static {
        INSTANCE = new ServiceHolder();
    }
}
