/*
 * A message type with one list field whose static initializer creates the shared default instance
 * and registers it with ProtoBase. dispatchMethod answers numbered requests with that default or
 * with objects built around it.
 */
package com;

public final class ProtoMessage5 extends ProtoBase implements ProtoMessageInfo {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private FieldList fields_ = ProtoFieldUtil.EMPTY;

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        ProtoBase.registerDefault(ProtoMessage5.class, protoMessage5);
    }

    @Override // com.ProtoBase
    public final Object dispatchMethod(int i) {
        // Switches on i - 1. Request 1 returns byte 1, 3 the message info, 4 a new empty message,
        // 5 a builder over the default and 6 the default itself; 2 and any other value throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoMessageBuilder5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
