/*
 * Adds no members; the proto is handed straight to ProtoBuilderBase.
 */
package com;

public final class WrapperNode extends ProtoBuilderBase implements ProtoBuilderType {
    public WrapperNode(ProtoBase proto) {
        super(proto);
    }
}
