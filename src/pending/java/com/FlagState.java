/*
 * Keeps one shared visibility flag that the listener callbacks show and hide overwrite with true
 * or false, so anything reading the state sees each change.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes visibility as a Compose state that starts hidden.
 */
public final class FlagState implements VisibilityHost.Listener {

    /**
     * With structural equality, writing the value it already holds counts as no change, so readers
     * are not invalidated.
     */
    @NotNull
    public final androidx.compose.runtime.MutableState visibleState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void show() {
        ((StateHolder4) this.visibleState).setValue(Boolean.TRUE);
    }

    @Override
    public final void hide() {
        ((StateHolder4) this.visibleState).setValue(Boolean.FALSE);
    }
}
