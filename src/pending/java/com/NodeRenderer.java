/*
 * Walks a markdown node tree and writes into a SpanBuilder. visit sends each node to the handler
 * registered for its exact class, or recurses into its children when there is none. Handlers call
 * back into helpers that separate blocks with newlines, read the current text length and apply
 * spans from a per-class SpanFactory over a range. Builder collects the class-to-handler
 * registrations.
 */
package com;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class NodeRenderer implements MarkdownVisitor {
    public final MarkdownConfig renderProps;
    public final CrashlyticsRequestHelper linkResolver;
    public final SpanBuilder builder;
    public final Map<Class<? extends MarkdownNode>, MarkdownVisitor.NodeHandler<? extends MarkdownNode>> nodeRenderers;

    public static final class Builder implements MarkdownVisitor.Builder {
        public final HashMap renderers = new HashMap();

        @NonNull
        public final Builder addNodeRenderer(@NonNull Class cls, MarkdownVisitor.NodeHandler handler) {
            // A later registration for the same class replaces the earlier one.
            this.renderers.put(cls, handler);
            return this;
        }
    }

    public NodeRenderer(@NonNull MarkdownConfig config, @NonNull CrashlyticsRequestHelper crashlyticsRequestHelper, @NonNull SpanBuilder spanBuilder, @NonNull Map map, @NonNull DecimalFormatter decimalFormatter) {
        this.renderProps = config;
        this.linkResolver = crashlyticsRequestHelper;
        this.builder = spanBuilder;
        this.nodeRenderers = map;
    }

    public final void renderBlock(@NonNull MarkdownNode node) {
        // Only a node followed by a sibling gets separation: the text is first ended with a
        // newline if needed, then one more is added, which leaves a blank line before the next
        // block. The last child adds nothing.
        if (node.next != null) {
            ensureNewline();
            this.builder.append('\n');
        }
    }

    public final void ensureNewline() {
        SpanBuilder spanBuilder = this.builder;
        StringBuilder sb = spanBuilder.text;
        // Empty text, or text that already ends in a newline, gets nothing, so repeated calls
        // never stack newlines.
        if (sb.length() > 0 && '\n' != sb.charAt(sb.length() - 1)) {
            spanBuilder.append('\n');
        }
    }

    public final int getLength() {
        return this.builder.text.length();
    }

    public final <N extends MarkdownNode> void renderNode(@NonNull N n, int i) {
        Class<?> cls = n.getClass();
        MarkdownConfig config = this.renderProps;
        // Spans run from offset i to the current end of the text. For example, i = 10 with a
        // length of 25 covers characters 10 to 25. Classes with no factory get no spans.
        SpanFactory factory = config.spanFactories.get(cls);
        if (factory != null) {
            Object spans = factory.createSpans(config, this.linkResolver);
            SpanBuilder spanBuilder = this.builder;
            int length = spanBuilder.text.length();
            SpanBuilder.setSpans(spanBuilder, spans, i, length);
        }
    }

    public final void visit(@NonNull MarkdownNode node) {
        // The lookup uses the exact runtime class, so a subclass needs its own registration or
        // falls back to child traversal.
        MarkdownVisitor.NodeHandler handler = this.nodeRenderers.get(node.getClass());
        if (handler != null) {
            handler.visit(this, node);
        } else {
            visitChildren(node);
        }
    }

    public final void visitChildren(@NonNull MarkdownNode node) {
        MarkdownNode child = node.firstChild;
        while (child != null) {
            // next is read before accept, so the loop still reaches the following sibling even if
            // handling the child changes its links.
            MarkdownNode next = child.next;
            child.accept(this);
            child = next;
        }
    }
}
