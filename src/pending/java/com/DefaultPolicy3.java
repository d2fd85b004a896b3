/*
 * Stateless singleton that acts as both a UiPolicy and a ScreenEvent2. It is created in the static
 * initializer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPolicy3 implements UiPolicy, ScreenEvent2 {
    @NotNull
    public static final DefaultPolicy3 INSTANCE;

    static {
        INSTANCE = new DefaultPolicy3();
    }
}
