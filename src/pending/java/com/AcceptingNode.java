/*
 * Block node that hands itself to the renderer's visit method for this type.
 */
package com;

public final class AcceptingNode extends BlockNode {
    @Override
    public final void accept(NodeRenderer renderer) {
        renderer.visit(this);
    }
}
