/*
 * Mutable Compose state that can also be watched as a ReadableFlow through asFlow.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SharedFlowSource<T> extends androidx.compose.runtime.MutableState<T> {
    @NotNull
    ReadableFlow<T> asFlow();
}
