/*
 * Turns an ExtensionLoad command into a OneClickPanelState built from the feature toggles and the
 * settings dialog preferences. The ExtensionLoad class is passed to the superclass constructor
 * together with false.
 */
package com;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class SettingsStateReducer extends CommandHandler<ExtensionLoad, TradeAction, OrderAction> {

    @NotNull
    public final SettingsDialogState config;

    @NotNull
    public final FeatureToggles settings;

    public SettingsStateReducer(@NotNull SettingsDialogState prefs, @NotNull FeatureToggles featureToggles) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtensionLoad.class), false);
        this.config = prefs;
        this.settings = featureToggles;
    }

    @Override
    public final Object buildState(kotlinx.coroutines.CoroutineScope context, Object obj) {
        ExtensionLoad command = (ExtensionLoad) obj;
        FeatureToggles toggles = this.settings;
        boolean enabled = toggles.f();
        SettingsDialogState prefs = this.config;
        boolean showFlag;
        // The show flag is true only when toggles.f() is true and the Boolean read through
        // dialogShownDelegate is false. For example, true and false give true, and true and true
        // give false. A false toggle gives false without reading the preference at all.
        if (enabled) {
            PreferenceDelegate pref = prefs.dialogShownDelegate;
            KProperty<Object>[] properties = SettingsDialogState.properties;
            showFlag = true;
            if ((Boolean) pref.getValue(prefs, properties[1])) {
                showFlag = false;
            }
        } else {
            showFlag = false;
        }
        return new OneClickPanelState(toggles.f(), prefs.isEnabled(), showFlag);
    }
}
