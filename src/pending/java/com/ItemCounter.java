package com;

import org.jetbrains.annotations.NotNull;

/**
 * Count source backed by a Compose mutable state, so reads of getCount are tracked by snapshots.
 */
public final class ItemCounter implements CountSource {

    @NotNull
    public final MutableStateHolder state;

    public ItemCounter(int count, ConstructorMarker marker) {
        super();
        this.state = androidx.compose.runtime.l.f(new CountValue(count));
    }

    @Override
    public final int getCount() {
        return ((CountValue) ((SnapshotState) this.state).getValue()).count;
    }
}
