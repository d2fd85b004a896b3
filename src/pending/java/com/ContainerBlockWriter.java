/*
 * Renders a container block. It ensures a newline, records the output length, renders the
 * children, then passes that start length to renderNode before calling renderBlock.
 */
package com;

import androidx.annotation.NonNull;

public final class ContainerBlockWriter implements MarkdownVisitor.NodeWriter<ContainerBlock> {
    @Override
    public void write(@NonNull NodeRenderer nodeRenderer, @NonNull MarkdownNode node) {
        final ContainerBlock block = (ContainerBlock)node;
        nodeRenderer.ensureNewline();
        // The length is read before visiting the children, so renderNode receives the offset where
        // this block's output begins.
        final int length = nodeRenderer.getLength();
        nodeRenderer.visitChildren(block);
        nodeRenderer.renderNode(block, length);
        nodeRenderer.renderBlock(block);
    }
}
