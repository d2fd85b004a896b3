/*
 * Message holding a name, a version, a list of SettingsMessage2 rules, an optional ConfigMessage3
 * and several boolean flags. The static block registers one shared default instance, which
 * newBuilder and dynamicMethod use to make builders. setName and setRule change a given instance
 * directly, and presence bits for some fields are kept in zzd.
 */
package com;

import java.util.List;

public final class RuleSet extends ProtoBase implements ProtoMessageInfo {
    private static final RuleSet DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private boolean zzh;
    private ConfigMessage3 zzi;
    private boolean zzj;
    private boolean zzk;
    private boolean zzl;
    private String zzf = "";
    private RuleList zzg = EmptyRules.EMPTY;

    static {
        RuleSet ruleSet = new RuleSet();
        DEFAULT_INSTANCE = ruleSet;
        ProtoBase.registerDefaultInstance(RuleSet.class, ruleSet);
    }

    public static void setRule(RuleSet ruleSet, int i, SettingsMessage2 settingsMessage2) {
        RuleList ruleList = ruleSet.zzg;
        // Copy-on-write: a list that cannot be modified is replaced by a mutable copy with double
        // its size as capacity before the set; e.g. size 3 gives capacity 6.
        if (!ruleList.isModifiable()) {
            int size = ruleList.size();
            ruleSet.zzg = ruleList.mutableCopyWithCapacity(size + size);
        }
        ruleSet.zzg.set(i, settingsMessage2);
    }

    public static RuleSetBuilder newBuilder() {
        return (RuleSetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(RuleSet ruleSet, String str) {
        // Bit 2 of zzd marks the name as present; hasName reads that bit.
        ruleSet.zzd |= 2;
        ruleSet.zzf = str;
    }

    /**
     * These three return boolean fields directly rather than presence bits in zzd.
     */
    public final boolean hasLimit() {
        return this.zzj;
    }

    public final boolean hasStrict() {
        return this.zzk;
    }

    public final boolean hasHidden() {
        return this.zzl;
    }

    public final boolean hasConfig() {
        return (this.zzd & 8) != 0;
    }

    public final boolean hasName() {
        return (this.zzd & 2) != 0;
    }

    public final boolean hasEnabledFlag() {
        return (this.zzd & 64) != 0;
    }

    @Override // com.ProtoBase
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 0 returns byte 1, 2 the message info, 3 a new instance, 4 a builder
        // on the default and 5 the default itself. Anything else, such as i = 2, throws
        // NullPointerException through throw null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new RuleSet();
            }
            if (i2 == 4) {
                return new RuleSetBuilder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsMessage2.class, "", "", "", "", ""});
    }

    public final int getRulesCount() {
        return this.zzg.size();
    }

    public final int getVersion() {
        return this.zze;
    }

    public final SettingsMessage2 getRule(int i) {
        return (SettingsMessage2) this.zzg.get(i);
    }

    public final ConfigMessage3 getConfig() {
        ConfigMessage3 configMessage3 = this.zzi;
        // An unset config reads as ConfigMessage3's default instance.
        return configMessage3 == null ? ConfigMessage3.getDefaultInstance() : configMessage3;
    }

    public final String getName() {
        return this.zzf;
    }

    public final List getRulesList() {
        return this.zzg;
    }
}
