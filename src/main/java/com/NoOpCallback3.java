/*
 * Provides one shared AlertListenState instance with no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCallback3 implements AlertListenState {

    @NotNull
    public static final NoOpCallback3 INSTANCE = new NoOpCallback3();
}
