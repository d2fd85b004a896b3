/*
 * Adds nothing to ProtoBuilderBase; the constructor only forwards the given ProtoBase.
 */
package com;

public final class WrappedNodeDelegate extends ProtoBuilderBase implements ProtoMessageInfo {

    public WrappedNodeDelegate(ProtoBase protoBase) {
        super(protoBase);
    }
}
