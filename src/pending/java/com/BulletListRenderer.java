/*
 * Renders a list item. It visits the item's children first, then sets list attributes on the
 * renderer's link resolver, then marks the span from the length recorded at entry to the current
 * end. A newline goes between sibling items.
 */
package com;

import androidx.annotation.NonNull;

public final class BulletListRenderer implements RenderVisitor.RendererStep<AcceptingNode> {
    @Override
    public final void render(@NonNull final NodeRenderer nodeRenderer, @NonNull final AcceptingNode acceptingNode) {
        final int length = nodeRenderer.getLength();
        final CrashlyticsRequestHelper crashlyticsRequestHelper = nodeRenderer.linkResolver;
        nodeRenderer.visitChildren(acceptingNode);
        final LinkedNode linkedNode = (BlockNode) acceptingNode.parent;
        // An ordered parent supplies the item number from its running count, then increments it so
        // the next sibling gets the following number.
        if (linkedNode instanceof CharNode) {
            final CharNode charNode = (CharNode) linkedNode;
            final int count = charNode.count;
            ListAttributes.listType.set(crashlyticsRequestHelper, ListAttributes.ListType.ORDERED);
            ListAttributes.orderedIndex.set(crashlyticsRequestHelper, Integer.valueOf(count));
            charNode.count++;
        } else {
            ListAttributes.listType.set(crashlyticsRequestHelper, ListAttributes.ListType.BULLET);
            int i = 0;
            // Counts the ancestors that are AcceptingNode, the item's own type, which gives the
            // bullet nesting depth.
            for (LinkedNode parent = (BlockNode) acceptingNode.parent; parent != null; parent = parent.getParent()) {
                if (parent instanceof AcceptingNode) {
                    i++;
                }
            }
            ListAttributes.bulletCount.set(crashlyticsRequestHelper, Integer.valueOf(i));
        }
        nodeRenderer.renderNode((LinkedNode) acceptingNode, length);
        // A newline is added only when another sibling follows, so the last item adds none.
        if (acceptingNode.next != null) {
            nodeRenderer.ensureNewline();
        }
    }
}
