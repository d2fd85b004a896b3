/*
 * A stateless singleton, reached through INSTANCE, that serves as both a Marker and a
 * ScreenEvent2.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance implements Marker, ScreenEvent2 {
    @NotNull
    public static final DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }
}
