/*
 * Keeps an item count in Compose snapshot state, so reads through getCount are tracked by
 * composition. Structural equality means storing an equal CountValue is not treated as a change.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ItemCounter implements CountSource {

    @NotNull
    public final androidx.compose.runtime.MutableState state;

    public ItemCounter(int count, ConstructorMarker marker) {
        super();
        // The count is wrapped in a CountValue before it is stored.
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new CountValue(count), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int getCount() {
        return ((CountValue) ((SnapshotState) this.state).getValue()).count;
    }
}
