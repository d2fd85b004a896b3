/*
 * Node holding a destination and a title that double-dispatches to the renderer's visit overload
 * and describes both fields as text.
 */
package com;

public final class DestinationItem extends LinkedNode {
    public String destination;
    public String title;

    /**
     * Leaves both fields null, so describe prints "null" for each.
     */
    public DestinationItem() {
    }

    @Override
    public final void accept(NodeRenderer nodeRenderer) {
        nodeRenderer.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }

    public DestinationItem(String str, String str2) {
        this.destination = str;
        this.title = str2;
    }
}
