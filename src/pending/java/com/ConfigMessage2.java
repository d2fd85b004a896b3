/*
 * Protocol-buffer message with an enabled flag, a mode code, a name, a list of data and presence
 * bits. A default instance is built and registered when the class loads. dynamicMethod returns, by
 * operation number, the initialized marker, the message schema, a new instance, a builder or the
 * default.
 */
package com;

public final class ConfigMessage2 extends ProtoBase implements ProtoMessageInfo {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private boolean enabled_;
    private int mode_;
    private String name_ = "";
    private ProtoList data_ = ProtoArrayList.EMPTY;
    private int bitField0_;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        // Registration in the static block makes the default instance available as soon as the
        // class is loaded.
        ProtoBase.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps the stored number to a code one higher: stored 0 to 6 give 1 to 7, so stored 3 returns
     * 4. Any other stored value gives 1, the same as stored 0.
     */
    public final int getMode() {
        switch (this.mode_) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                // unrecognized values fall back to 1
                return 1;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operation numbers start at 1: i=1 returns the byte 1, i=3 the schema, i=4 a new message,
        // i=5 a builder and i=6 the default. Every other i, i=2 included, throws
        // NullPointerException through throw null.
        int op = i - 1;
        if (op != 0) {
            if (op == 2) {
                // The schema object wraps the default instance and an object array that includes
                // ModeVerifier.INSTANCE.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", "", ""});
            }
            if (op == 3) {
                return new ConfigMessage2();
            }
            if (op == 4) {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            if (op != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }

    public final int getDataCount() {
        return this.data_.size();
    }

    public final String getName() {
        return this.name_;
    }

    public final ProtoList getData() {
        return this.data_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    /**
     * The three presence checks test bits 1, 2 and 4 of bitField0_. Example: bitField0_ = 5 makes
     * hasBit0 and hasBit2 true and hasBit1 false.
     */
    public final boolean hasBit2() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasBit1() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasBit0() {
        return (this.bitField0_ & 1) != 0;
    }
}
