package com;

import org.jetbrains.annotations.NotNull;

public final class SettingsStateReducer extends CommandHandler<SettingsCommand, TradeAction, SettingsState> {

    @NotNull
    public final SettingsPrefs config;

    @NotNull
    public final FeatureToggles settings;

    public SettingsStateReducer(@NotNull SettingsPrefs prefs, @NotNull FeatureToggles featureToggles) {
        super(ClassReferences.kotlinClass(SettingsCommand.class), false);
        this.config = prefs;
        this.settings = featureToggles;
    }

    @Override
    public final Object reduce(CallContext context, Object obj) {
        // The command is cast but does not affect the result.
        SettingsCommand command = (SettingsCommand) obj;
        FeatureToggles toggles = this.settings;
        boolean enabled = toggles.isEnabled();
        SettingsPrefs prefs = this.config;
        boolean showFlag;
        // showFlag is true only when the toggle is enabled and the stored flag preference at
        // property index 1 is false.
        if (enabled) {
            PrefDelegate pref = prefs.flagPref;
            PropertyRef<Object>[] properties = SettingsPrefs.delegatedProperties;
            showFlag = true;
            if ((Boolean) pref.getValue(prefs, properties[1])) {
                showFlag = false;
            }
        } else {
            showFlag = false;
        }
        // isEnabled is read a second time here, so the returned state could differ from the value
        // read above.
        return new SettingsState.Loaded(toggles.isEnabled(), prefs.getMode(), showFlag);
    }
}
