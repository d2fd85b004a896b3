/*
 * Holds a protocol-buffer style message with a label, an enabled flag and two nested messages,
 * tracking which fields were set through bits in flags_. A single default instance is built and
 * registered in the static initializer. dispatchMethod hands the ProtoBase machinery that
 * instance, fresh instances, a builder or message info according to an operation code.
 */
package com;

public final class SettingsMessage2 extends ProtoBase implements ProtoMessageInfo {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private boolean enabled_;
    /**
     * Presence bits: 1 for settings, 2 for tradeInfo, 4 for enabled and 8 for label.
     */
    private int flags_;
    private String label_;
    private ConfigMessage2 settings_;
    private TradeInfoMessage tradeInfo_;

    static {
        SettingsMessage2 defaultInstance = new SettingsMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
    }

    public SettingsMessage2() {
        this.label_ = "";
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasEnabled() {
        return (this.flags_ & 4) != 0;
    }

    public final boolean hasTradeInfo() {
        return (this.flags_ & 2) != 0;
    }

    @Override
    public final Object dispatchMethod(int op) {
        // The op code is shifted down by one: op 1 returns the byte 1, op 3 message info, op 4 a
        // new empty message, op 5 a builder on the default instance and op 6 the default instance,
        // while any other op throws a NullPointerException.
        int selector = op - 1;
        if (selector != 0) {
            if (selector == 2) {
                Object[] objects = { "", "", "", "", "" };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            if (selector != 3) {
                if (selector == 4) {
                    return new SettingsMessage2Builder(DEFAULT_INSTANCE);
                }
                if (selector != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new SettingsMessage2();
        }
        return (byte) 1;
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final TradeInfoMessage getTradeInfo() {
        // An unset nested message reads as its type's default instance rather than null, whatever
        // the presence bits say.
        TradeInfoMessage tradeInfo = this.tradeInfo_;
        return tradeInfo == null ? TradeInfoMessage.getDefaultInstance() : tradeInfo;
    }

    public final ConfigMessage2 getSettings() {
        ConfigMessage2 configMessage = this.settings_;
        return configMessage == null ? ConfigMessage2.getDefaultInstance() : configMessage;
    }

    public final boolean hasSettings() {
        return (this.flags_ & 1) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public static void setLabel(SettingsMessage2 settingsMessage2, String str) {
        settingsMessage2.flags_ |= 8;
        settingsMessage2.label_ = str;
    }

    public final boolean hasLabel() {
        return (this.flags_ & 8) != 0;
    }
}
