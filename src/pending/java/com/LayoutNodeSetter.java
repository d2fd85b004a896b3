/*
 * Callback that stores each reported LayoutNode in the owner's layoutNodeState snapshot state, so
 * Compose readers of that state see the latest node.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeSetter implements LayoutNodeCallback {
    public final SpringConfig owner;

    public LayoutNodeSetter(SpringConfig springConfig) {
        this.owner = springConfig;
    }

    @Override
    public final void onLayoutNode(LayoutNode layoutNode) {
        ((SnapshotMutableState) this.owner.layoutNodeState).setValue(layoutNode);
    }
}
