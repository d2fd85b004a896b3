package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder2 {
    /**
     * Wraps the shared content lambda with a fixed group key; changing the key changes composition
     * identity.
     */
    @NotNull
    public static final ComposableLambda composableLambda = new ComposableLambda(false, -486319773, ComposableLambdaSingleton.INSTANCE);
}
