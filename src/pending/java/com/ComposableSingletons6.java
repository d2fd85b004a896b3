package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons6 {
    /**
     * Both lambdas are built once at class load and shared by every caller.
     */
    @NotNull
    public static final ComposableLambda composableLambda1 = new ComposableLambda(false, 2042424270, ComposableSingletonsLambda.INSTANCE);
    @NotNull
    public static final ComposableLambda composableLambda2 = new ComposableLambda(false, -1538728366, ComposableSlotLambda.INSTANCE);
}
