/*
 * Protobuf message with a flags field, a repeated entries list and an optional config. Its
 * dispatch method answers the runtime's operation requests, mostly by handing out the shared
 * default instance or new instances and builders.
 */
package com;

public final class ProtoMessage4 extends ProtoBase implements ProtoMessageInfo {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int flags_;
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtoList entries_ = ProtoLists.EMPTY;
    private ConfigMessage config_;

    static {
        // Runs after DEFAULT_INSTANCE is built, since static initializers execute in text order.
        ProtoBase.registerDefault(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int flag) {
        // Operation codes 1, 3, 4, 5 and 6; anything else fails.
        switch (flag - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", EntryMessage.class, ""};
                ProtoMessage4 defaultInstance = DEFAULT_INSTANCE;
                return new FieldLayoutInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config_;
        // Never null: an unset config reads as ConfigMessage's default instance.
        return config == null ? ConfigMessage.defaultInstance() : config;
    }

    public final ProtoList getEntries() {
        return this.entries_;
    }
}
