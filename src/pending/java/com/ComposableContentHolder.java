/*
 * Holds one composable lambda instance wrapping ContentLambda, created once when the class is
 * initialized.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableContentHolder {

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-355168742, false, ContentLambda.INSTANCE);
}
