/*
 * Message type with a bit field, an enabled flag, an entry list and a name. A static block creates
 * the shared default instance and registers it with the base class. dispatch then answers the base
 * class's numbered requests for that default, for fresh instances, for builders and for schema
 * information.
 */
package com;

public final class ConfigMessage extends ProtoBase implements ProtoMessageInfo {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private ProtoList entries = ProtoArrayList.EMPTY;
    private String name = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override // com.ProtoBase
    public final Object dispatch(int which) {
        // Maps which minus one as follows: 0 returns byte 1, 2 returns the message info, 3 a new
        // empty instance, 4 a builder seeded from the default, and 5 the shared default. Any other
        // value, including 1, throws NullPointerException through throw null.
        int iOrdinal = which - 1;
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal != 2) {
            if (iOrdinal == 3) {
                return new ConfigMessage();
            }
            if (iOrdinal != 4) {
                if (iOrdinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new ConfigMessageBuilder(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"", "", "", ProtoMessage.class, ""};
        ConfigMessage configMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo2(configMessage, "", objArr);
    }

    public final String getName() {
        return this.name;
    }
}
