/*
 * Wraps a Compose mutable state that starts at false and uses structural equality, so writing an
 * equal value is not a change; setEnabled writes the new boolean.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ObservableBooleanState {
    @NotNull
    public final androidx.compose.runtime.MutableState state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final void setEnabled(boolean newValue) {
        ((MutableSnapshotValue) state).setValue(newValue);
    }
}
