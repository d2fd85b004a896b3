/*
 * Encodes text by wrapping it as a LiteralElement and storing it in the parent encoder under a
 * fixed tag. The transport comes from the parent's settings.
 */
package com;

public final class ChannelSession extends BaseEncoder {
    public final ParentEncoder parent;
    public final String tag;
    public final ElementDescriptor sink;

    public ChannelSession(ParentEncoder parent, String tag, ElementDescriptor sink) {
        super(1);
        this.parent = parent;
        this.tag = tag;
        this.sink = sink;
    }

    @Override
    public final AlertTypeInfo getTransport() {
        return this.parent.settings.typeInfo;
    }

    @Override
    public final void handleText(String str) {
        // Each call adds a new element under the same tag, so repeated text values share that key
        // in the parent.
        LiteralElement item = new LiteralElement(str, false, this.sink);
        this.parent.putElement(item, this.tag);
    }
}
