package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableContentHolder {

    @NotNull
    public static final ComposableLambda content = new ComposableLambda(false, -355168742, ContentLambda.INSTANCE);
}
