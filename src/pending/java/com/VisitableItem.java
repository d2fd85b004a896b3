/*
 * Empty node that passes itself to the renderer's matching visit overload.
 */
package com;

public final class VisitableItem extends LinkedNode {
    @Override
    public final void accept(NodeRenderer nodeRenderer) {
        nodeRenderer.visit(this);
    }
}
