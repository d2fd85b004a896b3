/*
 * Keeps one composable lambda, built once at class load, around EmptyContent.instance with a fixed
 * key and tracking off.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SurfaceLambdas {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-780114090, false, EmptyContent.instance);
}
