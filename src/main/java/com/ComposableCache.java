/*
 * Holds four shared composable lambda wrappers, one for each of the empty, loading, error and
 * placeholder content lambdas. Each wraps that class's INSTANCE with its own fixed integer key and
 * the tracked flag set to false, and is built once when the class is initialized.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableCache {

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1519764251, false, EmptyContent.INSTANCE);

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda loadingContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(836907051, false, LoadingContent.INSTANCE);

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda errorContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-297736342, false, ErrorContent.INSTANCE);

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda placeholderContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1545895435, false, PlaceholderContent.INSTANCE);
}
