/*
 * A ProtoBuilderBase whose no-argument constructor always throws a NullPointerException, so
 * instances come only from the ProtoBase constructor.
 */
package com;

public final class ProtoDefaultInstance extends ProtoBuilderBase implements ProtoMessageInfo {
    public ProtoDefaultInstance() {
        super(null);
        throw null;
    }

    public ProtoDefaultInstance(ProtoBase protoBase) {
        super(protoBase);
    }
}
