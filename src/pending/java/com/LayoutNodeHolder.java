/*
 * Pairs a layout node with content held in Compose snapshot state, so that changes to the content
 * can be observed by the composition.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import org.jetbrains.annotations.NotNull;

public final class LayoutNodeHolder {
    @NotNull
    public final LayoutNode layoutNode;

    @NotNull
    public final androidx.compose.runtime.MutableState contentState;

    public LayoutNodeHolder(@NotNull LayoutNode layoutNode, @NotNull LayoutContent content) {
        this.layoutNode = layoutNode;
        // Structural equality means that writing content equal to the current value does not count
        // as a change.
        this.contentState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(content, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final LayoutContent getContent() {
        return (LayoutContent) ((StateHolder4) this.contentState).getValue();
    }
}
