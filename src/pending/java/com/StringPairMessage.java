/*
 * Message with two string fields and a presence-bit int, built from one registered default
 * instance; only the first string has a getter.
 */
package com;

public final class StringPairMessage extends ProtoBase implements ProtoMessageInfo {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        ProtoBase.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    @Override // com.ProtoBase
    public final Object dynamicMethod(int i) {
        // Same dispatch as RuleSet: i - 1 of 0, 2, 3, 4 and 5 gives byte 1, the message info, a
        // new instance, a builder and the default; any other value throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new StringPairMessage();
            }
            if (i2 == 4) {
                return new StringPairBuilder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final String getPrimary() {
        return this.zze;
    }
}
