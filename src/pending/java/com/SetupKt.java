/*
 * Invalidates the owner that a callback's node belongs to, but only while the node is attached.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SetupKt {
    public static final void configure(@NotNull ResultCallback4 callback) {
        if (callback.getNode().isAttached) {
            ViewModelStateHelper.requireOwner(callback, 1).invalidate();
        }
    }
}
