package com;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a mutable long state.
 */
public interface LongStateProvider {
    @NotNull
    MutableStateHolder<Long> getLongState();
}
