/*
 * Tree node view over semantics: each node exposes its configuration, its layout node, its child
 * nodes and whether it is merged.
 */
package com;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SemanticsOwnerNode extends SemanticsNodeBase {

   SemanticsConfiguration getSemanticsConfiguration();

   LayoutNode getLayoutNode();

   @NotNull
   List<SemanticsOwnerNode> getChildren();

   boolean isMerged();
}
