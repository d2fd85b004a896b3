/*
 * Compose modifier node whose traverseKey returns the shared NodeKey, so every instance uses the
 * same traversal key.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SelectionModifierNode extends androidx.compose.ui.Modifier.Node implements KeyedNode {

    @NotNull
    public NodeState state;

    public SelectionModifierNode() {
        throw null;
    }

    public SelectionModifierNode(int flags) {
    }

    @Override
    @NotNull
    public final Object traverseKey() {
        return NodeKey.INSTANCE;
    }
}
