/*
 * Pairs a StateHandler with a Compose int state for the selected index, which starts at 0 for each
 * new instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SelectionState
{
    @NotNull
    public final StateHandler source;
    @NotNull
    public final EventFeedbackState selectedIndex;
    
    public SelectionState(@NotNull final StateHandler source) {
        this.source = source;
        this.selectedIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
