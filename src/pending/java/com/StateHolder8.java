package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder8 {
    @NotNull
    public final NavigationHolder source;

    public StateHolder8(@NotNull NavigationHolder source) {
        this.source = source;
    }
}
