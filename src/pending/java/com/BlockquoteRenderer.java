/*
 * Renders blockquote tags for the markdown visitor. Block content is visited first. Then, if a
 * span factory is registered for BlockQuoteNode, its spans cover the tag's whole start-to-end
 * range in the renderer's builder.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;

public final class BlockquoteRenderer extends SimpleTagHandler {
    @Override
    public final void handle(@NonNull MarkdownVisitor visitor, @NonNull AbstractEncoder sourceAssetLoader,
                             @NonNull Tag blockquoteTag) {
        // Only block tags have their children visited; other tags get just the span.
        if (blockquoteTag.isBlock()) {
            SimpleTagHandler.visitChildren(visitor, sourceAssetLoader, blockquoteTag.getAsBlock());
        }

        // The visitor must be a NodeRenderer, or this cast throws ClassCastException.
        NodeRenderer skippedRenderer = (NodeRenderer) visitor;
        RenderContext renderProps = skippedRenderer.renderProps;
        SpanFactory span = renderProps.spanFactories.get(BlockQuoteNode.class);
        // With no factory registered, the text is left without a blockquote span.
        if (span != null) {
            Object value = span.getSpans(renderProps, skippedRenderer.linkResolver);
            SpanHelper.setSpans(skippedRenderer.builder, value, blockquoteTag.start(), blockquoteTag.end());
        }
    }

    @Override
    @NonNull
    public final Collection<String> supportedTags() {
        return Collections.singleton("blockquote");
    }
}
