package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas3 {
    /**
     * primaryLambda wraps SecondaryLambdaContent (up arrow), and secondaryLambda wraps
     * PrimaryLambdaContent.
     */
    @NotNull
    public static final ComposableLambda primaryLambda = new ComposableLambda(false, 53996242, SecondaryLambdaContent.INSTANCE);
    @NotNull
    public static final ComposableLambda secondaryLambda = new ComposableLambda(false, -353027244, PrimaryLambdaContent.INSTANCE);
}
