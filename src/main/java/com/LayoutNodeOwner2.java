/*
 * A MeasureScope that can also return a non-null LayoutNode.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import org.jetbrains.annotations.NotNull;

public interface LayoutNodeOwner2 extends androidx.compose.ui.layout.MeasureScope {
    @NotNull
    LayoutNode getLayoutNode();
}
