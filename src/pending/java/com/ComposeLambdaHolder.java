/*
 * Keeps one composable lambda, built once at class load, around ContentLambda.instance with a
 * fixed key and tracking off.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposeLambdaHolder {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1131826196, false, ContentLambda.instance);
}
