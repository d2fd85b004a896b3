/*
 * Exposes a Compose mutable state holding a Long, via getResultId.
 */
package com;

import androidx.compose.runtime.MutableState;

import org.jetbrains.annotations.NotNull;

public interface LongStateProvider {
    @NotNull
    MutableState<Long> getResultId();
}
