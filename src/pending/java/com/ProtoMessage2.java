/*
 * A message with a bit field, two text fields and nested settings, whose single default instance
 * is built and registered with ProtoBase when the class loads. newMessageByMethod switches on op
 * minus one: op 1 returns the byte 1, op 3 message info, op 4 a new empty message, op 5 a builder
 * over the default instance, op 6 the default instance; op 2 and any other value throw a
 * NullPointerException.
 */
package com;

public final class ProtoMessage2 extends ProtoBase implements ProtoMessageInfo {
    public ProtoMessage2() {
        // Text fields start as empty strings, so a fresh or default message holds no null strings.
        this.firstText = "";
        this.secondText = "";
    }

    private int bitField;
    private String firstText;
    private String secondText;
    private NestedProtoMessage settings;

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 protoMessage = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage;
        ProtoBase.registerDefaultInstance(ProtoMessage2.class, protoMessage);
    }

    @Override
    public final Object newMessageByMethod(int op) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                ProtoMessage2 instance = DEFAULT_INSTANCE;

                return new RawMessageInfo2(instance, "", objArr);

            case 3:
                return new ProtoMessage2();

            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
