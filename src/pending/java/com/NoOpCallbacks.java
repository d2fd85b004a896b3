/*
 * Shared singleton Callbacks that declares no members beyond INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCallbacks implements Callbacks {

    @NotNull
    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();
}
