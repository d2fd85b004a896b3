/*
 * Creates Compose lambda instances around the two no-op content lambdas. DEFAULT_HOLDER wraps
 * NoOpLambdaOne, and the static block builds a second instance around NoOpLambdaTwo when the class
 * initializes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons4 {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda DEFAULT_HOLDER = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(209597612, false, NoOpLambdaOne.INSTANCE);

    static {
        NoOpLambdaTwo noOpLambdaTwo = NoOpLambdaTwo.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(212295911, false, noOpLambdaTwo);
    }
}
