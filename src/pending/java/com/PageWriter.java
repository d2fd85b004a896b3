/*
 * Renders a footnote node by starting a fresh line and recording the output length. It then
 * appends a non-breaking space and renders the node from that offset, followed by its block
 * content.
 */
package com;

import androidx.annotation.NonNull;

public final class PageWriter implements RenderVisitor.NodeVisitor<Footnote> {
    @Override
    public final void write(@NonNull NodeRenderer nodeRenderer, @NonNull Footnote footnote) {
        nodeRenderer.ensureNewline();
        // The length is taken before the space is appended, so the offset given to renderNode
        // points at the space itself.
        int length = nodeRenderer.getLength();
        nodeRenderer.builder.append('\u00a0');
        nodeRenderer.renderNode(footnote, length);
        nodeRenderer.renderBlock(footnote);
    }
}
