/*
 * Subclass that only passes its ProtoBuilder to ProtoBuilderBase and declares ProtoMessageInfo,
 * adding no behavior of its own.
 */
package com;

public final class WrappedFlow extends ProtoBuilderBase implements ProtoMessageInfo {
    public WrappedFlow(ProtoBuilder protoBuilder) {
        super(protoBuilder);
    }
}
