package com;

import org.jetbrains.annotations.NotNull;

public final class ComposeLambdaHolder {
    @NotNull
    public static final ComposableLambda composableLambda = new ComposableLambda(false, -1131826196, ContentLambda.instance);
}
