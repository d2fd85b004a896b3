/*
 * Renders a NavLink markdown node: children render first, then a span from the configured factory
 * covers the text they produced. Destination, whether the first child is a LinkNode, and a null
 * image size are stored in the shared property bag for the factory to read.
 */
package com;

import androidx.annotation.NonNull;

public final class SpanRenderer implements MarkdownVisitor.NodeHandler<NavLink> {
    @Override
    public final void visit(@NonNull NodeRenderer renderer, @NonNull MarkdownNode node) {
        SpanTextBuilder builder = renderer.builder;
        NavLink navLink = (NavLink) node;
        RenderConfiguration configuration = renderer.renderProps;
        SpanMaker spanMaker = configuration.spanFactories.get(NavLink.class);
        // With no factory for NavLink, children render as plain text.
        if (spanMaker == null) {
            renderer.visitChildren(navLink);
            return;
        }
        int length = renderer.getLength();
        renderer.visitChildren(navLink);
        // Empty content gets an object replacement char so the span has something to cover.
        if (length == renderer.getLength()) {
            builder.append('\ufffc');
        }
        int start = length;
        boolean isLink = navLink.firstChild instanceof LinkNode;
        DestinationRewriter.Default rewriter = configuration.destinationRewriter;
        String destination = navLink.destination;
        rewriter.getClass();
        PropertyBag props = renderer.linkResolver;
        ImageProperties.imageDestinationKey.set(props, destination);
        ImageProperties.imageReplacementTextIsLinkKey.set(props, isLink);
        ImageProperties.imageSizeKey.set(props, null);
        // The span covers from the length before the children to the current end: 12 before and
        // "logo" appended covers 12..16.
        SpanTextBuilder.setSpans(builder, spanMaker.create(configuration, props), start, builder.text.length());
    }
}
