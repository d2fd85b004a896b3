/*
 * Holds one shared ComposableLambdaBox wrapping ComposableLambdaBody.INSTANCE, created once when
 * the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons2 {

    @NotNull
    public static final ComposableLambdaBox singletonLambda = new ComposableLambdaBox(false, -260379267, ComposableLambdaBody.INSTANCE);
}
