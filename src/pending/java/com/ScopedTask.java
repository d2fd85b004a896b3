/*
 * A builder subclass adding nothing beyond passing its ProtoBase to the superclass.
 */
package com;

public final class ScopedTask extends ProtoBuilderBase implements ProtoMessageInfo {
    public ScopedTask(ProtoBase protoBase) {
        super(protoBase);
    }
}
