/*
 * Provides a shared ScreenAction instance through the static INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceOne implements ScreenAction {
    @NotNull
    public static final SharedInstanceOne INSTANCE = new SharedInstanceOne();
}
