package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableCache {

    @NotNull
    public static final ComposableLambda emptyContent = new ComposableLambda(false, 1519764251, EmptyContent.INSTANCE);

    @NotNull
    public static final ComposableLambda loadingContent = new ComposableLambda(false, 836907051, LoadingContent.INSTANCE);

    @NotNull
    public static final ComposableLambda errorContent = new ComposableLambda(false, -297736342, ErrorContent.INSTANCE);

    @NotNull
    public static final ComposableLambda placeholderContent = new ComposableLambda(false, 1545895435, PlaceholderContent.INSTANCE);
}
