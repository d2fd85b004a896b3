package com;

import org.jetbrains.annotations.NotNull;

public final class ObservableBooleanState {
    @NotNull
    public final MutableStateHolder state = androidx.compose.runtime.l.f(Boolean.FALSE);

    /**
     * Writes through snapshot state, which starts false, so readers see the change.
     */
    public final void setEnabled(boolean newValue) {
        ((MutableSnapshotValue) state).setValue(newValue);
    }
}
