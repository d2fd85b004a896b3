package com;

import org.jetbrains.annotations.NotNull;

public final class WrappedSource {

    @NotNull
    public final NavigationHolder source;

    public WrappedSource(@NotNull NavigationHolder navigationHolder) {
        this.source = navigationHolder;
    }
}
