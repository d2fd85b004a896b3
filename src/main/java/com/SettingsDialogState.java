/*
 * Keeps four boolean settings for a one-click trading dialog flow, stored in a wrapped key-value
 * store. The constructor wraps the given store in UserPrefixedStorage with a lambda that joins
 * AccountIds.getUpdatedAt(countrySelectionStore) with "_one_click_trading_", so that string is
 * built each time the wrapper calls the lambda rather than once here. Each setting is a
 * PreferenceDelegate on that wrapped store. The getters read a delegate by passing this object and
 * the matching entry of the static property array.
 */
package com;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class SettingsDialogState {
    public static final KProperty<Object>[] properties;
    @NotNull
    public final AccountStore countrySelectionStore;
    @NotNull
    public final KeyValueStore store;
    @NotNull
    public final PreferenceDelegate enabledDelegate;
    @NotNull
    public final PreferenceDelegate dialogShownDelegate;
    @NotNull
    public final PreferenceDelegate closeDialogShownDelegate;
    @NotNull
    public final PreferenceDelegate firstTimeChartCloseTapDelegate;

    static {
        PropertyReference1Impl enabledProperty = new PropertyReference1Impl(SettingsDialogState.class, "enabled", "getEnabled()Z", 0);
        // Order matters: 0 is enabled, 1 dialogShown, 2 closeDialogShown and 3
        // isFirstTimeChartCloseTap. The getters pick entries by position, so reordering this array
        // would pair a delegate with the wrong property.
        properties = new KProperty[]{enabledProperty, new PropertyReference1Impl(SettingsDialogState.class, "dialogShown", "getDialogShown()Z", 0), new PropertyReference1Impl(SettingsDialogState.class, "closeDialogShown", "getCloseDialogShown()Z", 0), new PropertyReference1Impl(SettingsDialogState.class, "isFirstTimeChartCloseTap", "isFirstTimeChartCloseTap()Z", 0)};
    }

    public SettingsDialogState(@NotNull KeyValueStore keyValueStore, @NotNull AccountStore countrySelectionStore) {
        this.countrySelectionStore = countrySelectionStore;
        KeyValueStore preferenceStore = new UserPrefixedStorage(keyValueStore, () -> AccountIds.getUpdatedAt(countrySelectionStore) + "_one_click_trading_");
        this.store = preferenceStore;
        this.enabledDelegate = PreferenceFactory.booleanPreference(preferenceStore, false);
        this.dialogShownDelegate = PreferenceFactory.booleanPreference(preferenceStore, false);
        this.closeDialogShownDelegate = PreferenceFactory.booleanPreference(preferenceStore, false);
        // Only the first-time chart close tap flag defaults to true; the other three flags default
        // to false.
        this.firstTimeChartCloseTapDelegate = PreferenceFactory.booleanPreference(preferenceStore, true);
    }

    public final boolean isCloseDialogShown() {
        // Uses properties[2], the closeDialogShown reference, to match this delegate; the stored
        // value is cast to Boolean and unboxed.
        return ((Boolean) this.closeDialogShownDelegate.getValue(this, properties[2])).booleanValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabledDelegate.getValue(this, properties[0])).booleanValue();
    }
}
