/*
 * Renders a list-item node, adding a newline before it and a block break after it unless it
 * belongs to a tight list.
 */
package com;

import androidx.annotation.NonNull;

public final class ItemStateSerializer implements RenderVisitor.NodeVisitor<ChildAcceptingNode> {

    @Override
    public final void visit(@NonNull NodeRenderer nodeRenderer, @NonNull MarkdownNode abstractBlock) {
        ChildAcceptingNode childAcceptingNode = (ChildAcceptingNode) abstractBlock;
        boolean z = false;
        MarkdownNode abstractBlock2 = childAcceptingNode.parent;
        // The node is tight when its grandparent is a tight list
        if (abstractBlock2 != null && (((BlockNode) abstractBlock2.parent) instanceof ListNode)) {
            z = ((ListNode) ((BlockNode) abstractBlock2.parent)).tight;
        }
        if (!z) {
            nodeRenderer.ensureNewline();
        }
        // The output length before the children is passed to renderNode as the start of this
        // node's output.
        int length = nodeRenderer.getLength();
        nodeRenderer.visitChildren(childAcceptingNode);
        // The tight flag is stored in the render props before renderNode runs.
        CoreRenderProps.IN_TIGHT_LIST.set(nodeRenderer.goName, Boolean.valueOf(z));
        nodeRenderer.renderNode(childAcceptingNode, length);
        // Tight items skip the trailing block break.
        if (z) {
            return;
        }
        nodeRenderer.renderBlock(childAcceptingNode);
    }
}
