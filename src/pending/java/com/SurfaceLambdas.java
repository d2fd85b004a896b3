package com;

import org.jetbrains.annotations.NotNull;

public final class SurfaceLambdas {
    @NotNull
    public static final ComposableLambda composableLambda = new ComposableLambda(false, -780114090, EmptyContent.instance);
}
