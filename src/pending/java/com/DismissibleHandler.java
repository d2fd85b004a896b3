/*
 * Wraps an observing node. It counts as dismissible exactly while the node's underlying node is
 * attached, and it exposes the shared DismissCallback.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DismissibleHandler implements ValidityScope {

    @NotNull
    public final ObservingNode state;

    public DismissibleHandler(@NotNull ObservingNode node) {
        this.state = node;
    }

    @Override
    public final boolean isDismissible() {
        return this.state.getNode().isAttached;
    }

    @NotNull
    public static final DismissCallback dismissCallback = DismissCallback.instance;
}
