/*
 * Renders a span node by recording the output length, visiting its children, then passing that
 * starting length to renderNode, so these calls must stay in this order.
 */
package com;

import androidx.annotation.NonNull;

public final class SpanNodeSerializer implements ElementRenderer.RendererStep<SpanNode> {
    @Override
    public final void write(@NonNull NodeRenderer nodeRenderer, @NonNull TreeNode treeNode) {
        SpanNode spanNode = (SpanNode) treeNode;
        int length = nodeRenderer.getLength();
        nodeRenderer.visitChildren(spanNode);
        nodeRenderer.renderNode(spanNode, length);
    }
}
