/*
 * Holds one shared Compose lambda instance, created when the class loads with tracking off, that
 * wraps the ComposableLambdaSingleton body.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder2 {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-486319773, false, ComposableLambdaSingleton.INSTANCE);
}
