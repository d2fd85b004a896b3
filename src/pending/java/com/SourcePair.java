package com;

import org.jetbrains.annotations.NotNull;

public final class SourcePair {
    @NotNull
    public final LoadingState first;
    @NotNull
    public final Notifier second;

    public SourcePair(@NotNull LoadingState loadingState, @NotNull Notifier notifier) {
        this.first = loadingState;
        this.second = notifier;
    }
}
