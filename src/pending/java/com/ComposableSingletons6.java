/*
 * Builds two Compose lambdas once, when the class loads, under fixed keys. Each wraps one of the
 * shared lambda objects, so callers reuse the same instances instead of allocating new ones.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons6 {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2042424270, false, ComposableSingletonsLambda.INSTANCE);
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1538728366, false, ComposableSlotLambda.INSTANCE);
}
