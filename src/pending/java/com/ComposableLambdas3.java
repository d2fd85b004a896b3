/*
 * Holds two shared composable lambda instances, each built once from a stateless content
 * singleton, so callers can reuse them.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas3 {
    /**
     * primaryLambda wraps SecondaryLambdaContent (up arrow), and secondaryLambda wraps
     * PrimaryLambdaContent.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(53996242, false, SecondaryLambdaContent.INSTANCE);
    /**
     * Like the field above, this one gets its own integer key and false for the tracked flag.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-353027244, false, PrimaryLambdaContent.INSTANCE);
}
