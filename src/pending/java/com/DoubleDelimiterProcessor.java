package com;

import androidx.annotation.NonNull;

/**
 * Handles runs of '$' delimiters and needs at least two characters on both sides.
 */
public final class DoubleDelimiterProcessor implements ItemMatcher {

    public final com.ixrevan.sns.internal.core.common.b nodeFactory;

    public DoubleDelimiterProcessor(@NonNull com.ixrevan.sns.internal.core.common.b nodeFactory) {
        this.nodeFactory = nodeFactory;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final char getKind() {
        return '$';
    }

    @Override
    public final char getMode() {
        return '@';
    }

    @Override
    public final int compareItems(DelimiterRun opener, DelimiterRun closer) {
        // Both runs must have two or more characters; otherwise 0 tells the caller that nothing
        // matched.
        if (opener.length >= 2 && closer.length >= 2) {
            // both delimiter runs are long enough, so two characters are used
            return 2;
        } else {
            // at least one run is too short, so no delimiter is used
            return 0;
        }
    }

    @Override
    public final void applyItem(InlineNode opener, InlineNode closer, int count) {
        final MarkdownNode node = new DelimitedNode(this.nodeFactory);
        // move everything between opener and closer into the new node
        MarkdownNode next;
        // The next link is saved first, because appendChild moves the node and changes its next
        // pointer.
        for (MarkdownNode current = opener.next; current != null && current != closer; current = next) {
            next = current.next;
            node.appendChild(current);
        }

        // insert the new node right after the opener
        node.unlink();
        final MarkdownNode following = opener.next;
        node.next = following;
        if (following != null) {
            following.prev = node;
        }
        node.prev = opener;
        opener.next = node;
        {
            final MarkdownNode result = node.parent = opener.parent;
            // When the new node is the last sibling, it becomes the parent's lastChild; this
            // assumes the opener has a parent.
            if (node.next == null) {
                result.lastChild = node;
            }
        }
    }
}
