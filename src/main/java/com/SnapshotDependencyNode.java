/*
 * Records a state holder's value at construction and later reports whether it has changed in this
 * node or in any ancestor up the parent chain.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SnapshotDependencyNode {
    @NotNull
    public final ValueHolder<Object> state;
    public final SnapshotDependencyNode parent;
    @NotNull
    public final Object initialValue;

    public SnapshotDependencyNode(@NotNull ValueHolder<? extends Object> state, SnapshotDependencyNode parent) {
        this.state = (ValueHolder<Object>) state;
        this.parent = parent;
        this.initialValue = state.getValue();
    }

    public final boolean hasChanged() {
        ValueHolder<Object> state = this.state;
        // The values are compared by reference, not equals, so replacing the value with a new but
        // equal list still counts as a change.
        if (state.getValue() == this.initialValue) {
            SnapshotDependencyNode parent = this.parent;
            if (parent == null || !parent.hasChanged()) {
                return false;
            }
        }
        return true;
    }
}
