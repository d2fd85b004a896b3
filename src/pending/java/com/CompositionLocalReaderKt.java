/*
 * Reads a composition local value for a modifier node by finding the node's owner and looking up
 * the key in that owner's compositionLocals map.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CompositionLocalReaderKt {
    public static final <T> T read(@NotNull LifecycleListener node, @NotNull ModelKey<T> key) {
        // Reading is allowed only while the node is attached; otherwise ComposeChecks.fail is
        // called with an explanatory message before the lookup.
        if (!node.getNodeState().isAttached) {
            ComposeChecks.fail("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        return ViewModelStateHelper.findOwner(node).compositionLocals.get(key);
    }
}
