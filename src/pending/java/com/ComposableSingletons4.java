package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons4 {
    @NotNull
    public static final ComposableLambda DEFAULT_HOLDER = new ComposableLambda(false, 209597612, NoOpLambdaOne.INSTANCE);

    static {
        NoOpLambdaTwo noOpLambdaTwo = NoOpLambdaTwo.INSTANCE;
        new ComposableLambda(false, 212295911, noOpLambdaTwo);
    }
}
