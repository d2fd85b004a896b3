/*
 * Keeps markdown block nodes under block parents. setParent accepts only another block, and
 * getParent returns the stored parent typed as a block.
 */
package com;

public abstract class BlockNode extends MarkdownNode {
    @Override
    public final MarkdownNode getParent() {
        return (BlockNode) this.parent;
    }

    @Override
    public final void setParent(MarkdownNode node) {
        // instanceof is false for null, so a null parent is rejected with the same exception as an
        // inline node.
        if (!(node instanceof BlockNode)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        this.parent = node;
    }
}
