/*
 * Protocol-buffer message with a bit field, a label string and a long value. The static block
 * creates one default instance and registers it with ProtoBase under this class.
 */
package com;

public final class SettingsMessage extends ProtoBase implements ProtoMessageInfo {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label_ = "";
    private long value_;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one. 1 returns the byte 1, 3 returns message info
        // built on the default instance, 4 a new empty message, 5 a ProtoDefault wrapper and 6 the
        // default instance. 2 and any other value throw a NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = {"", "", ""};
                SettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objArr);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new ProtoDefault(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
