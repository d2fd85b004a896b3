/*
 * A protocol-buffer style message with a mode, a boolean and three strings, plus a bit field whose
 * bits report which fields are present. A static initializer creates the default instance and
 * registers it with ProtoBase before any accessor can return it. dynamicMethod answers the base
 * class's numbered requests with that instance, a fresh message, a builder or message info.
 */
package com;

public final class ConfigMessage3 extends ProtoBase implements ProtoMessageInfo {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits read by the has methods: masks 1, 2, 4, 8 and 16 cover bits 0 to 4.
     */
    private int bitField;
    private int mode;
    private boolean boolFlag;
    private String stringOne = "";
    private String stringTwo = "";
    private String stringThree = "";

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        ProtoBase.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasBit4() {
        return (this.bitField & 16) != 0;
    }

    public final boolean hasBit3() {
        return (this.bitField & 8) != 0;
    }

    // Maps the stored mode 0..4 to kind 1..5; any other value gives 1.
    public final int getKind() {
        int i = this.mode;
        int i2 = 1;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                i2 = 3;
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        i2 = 5;
                        if (i != 4) {
                            i2 = 0;
                        }
                    }
                }
            }
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1: 1 returns byte 1, 3 a RawMessageInfo2, 4 a new message, 5
        // a builder around the default, and 6 the default itself; 2 and any other value throw a
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage3();
        }
        // The array is handed unchanged to the message info, together with the default instance
        // and the ModeVerifier it contains.
        Object[] objArr = {"", "", ModeVerifier.INSTANCE, "", "", "", ""};
        ConfigMessage3 configMessage3 = DEFAULT_INSTANCE;
        return new RawMessageInfo2(configMessage3, "", objArr);
    }

    public final String getStringOne() {
        return this.stringOne;
    }

    public final String getStringThree() {
        return this.stringThree;
    }

    public final String getStringTwo() {
        return this.stringTwo;
    }

    public final boolean getBoolFlag() {
        return this.boolFlag;
    }

    public final boolean hasBit0() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasBit2() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasBit1() {
        return (this.bitField & 2) != 0;
    }
}
