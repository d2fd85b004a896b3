/*
 * Renders an AcceptingNode2 by recording the renderer's length before visiting its children, then
 * passing that starting length to renderNode.
 */
package com;

import androidx.annotation.NonNull;

public final class AcceptingNodeVisitor implements RenderVisitor.NodeHandler<AcceptingNode2> {
    @Override
    public final void visit(@NonNull NodeRenderer nodeRenderer, @NonNull MarkupNode markupNode) {
        AcceptingNode2 acceptingNode = (AcceptingNode2) markupNode;
        // Captured before the children run, so renderNode receives the position where this node's
        // output began.
        int length = nodeRenderer.getLength();
        nodeRenderer.visitChildren(acceptingNode);
        nodeRenderer.renderNode(acceptingNode, length);
    }
}
