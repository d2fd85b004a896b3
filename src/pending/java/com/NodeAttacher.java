/*
 * A node callback that records each attached layout node on its grid layout state, replacing
 * whatever node was stored before.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

public final class NodeAttacher implements NodeCallback {
   public final GridLayoutState owner;

   public NodeAttacher(GridLayoutState owner) {
      this.owner = owner;
   }

   @Override
   public final void attachNode(LayoutNode node) {
      owner.layoutNode = node;
   }
}
