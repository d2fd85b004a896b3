/*
 * BlockNode that hands itself to NodeRenderer.visit, the node half of a visitor double dispatch.
 */
package com;

public final class ChildAcceptingNode extends BlockNode {
    @Override
    public final void accept(NodeRenderer nodeRenderer) {
        nodeRenderer.visit(this);
    }
}
