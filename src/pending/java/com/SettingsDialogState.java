package com;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes persisted boolean flags for the settings dialog. Every delegate reads and writes through
 * the same PreferenceStore built over the given KeyValueStore.
 */
public final class SettingsDialogState {
    /**
     * Getters index this array by position: 0 is enabled and 2 is closeDialogShown. The array
     * order must stay aligned with the delegates and their getters.
     */
    public static final KProperty<Object>[] properties;
    @NotNull
    public final CountrySelectionStore countrySelectionStore;
    @NotNull
    public final PreferenceStore store;
    @NotNull
    public final PreferenceDelegate enabledDelegate;
    @NotNull
    public final PreferenceDelegate dialogShownDelegate;
    @NotNull
    public final PreferenceDelegate closeDialogShownDelegate;
    @NotNull
    public final PreferenceDelegate firstTimeChartCloseTapDelegate;

    static {
        PropertyRef enabledProperty = new PropertyRef(SettingsDialogState.class, "enabled", "getEnabled()Z", 0);
        ClassReferenceFactory classReferenceFactory = ReflectionHolder.factory;
        properties = new KProperty[]{enabledProperty, SessionCallbacks.create(0, classReferenceFactory, SettingsDialogState.class, "dialogShown", "getDialogShown()Z"), PropertyReferences.create(0, classReferenceFactory, SettingsDialogState.class, "closeDialogShown", "getCloseDialogShown()Z"), PropertyReferences.create(0, classReferenceFactory, SettingsDialogState.class, "isFirstTimeChartCloseTap", "isFirstTimeChartCloseTap()Z")};
    }

    public SettingsDialogState(@NotNull KeyValueStore keyValueStore, @NotNull CountrySelectionStore countrySelectionStore) {
        this.countrySelectionStore = countrySelectionStore;
        // The store is created before the delegates because each delegate is bound to it.
        PreferenceStore preferenceStore = new PreferenceStore(keyValueStore, new DispatchFunction02(8, this));
        this.store = preferenceStore;
        this.enabledDelegate = DecimalParser.booleanDelegate(preferenceStore, false, 7);
        this.dialogShownDelegate = DecimalParser.booleanDelegate(preferenceStore, false, 7);
        this.closeDialogShownDelegate = DecimalParser.booleanDelegate(preferenceStore, false, 7);
        // Only this flag defaults to true; the other three start false.
        this.firstTimeChartCloseTapDelegate = DecimalParser.booleanDelegate(preferenceStore, true, 6);
    }

    public final boolean isCloseDialogShown() {
        return ((Boolean) this.closeDialogShownDelegate.getValue(this, properties[2])).booleanValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabledDelegate.getValue(this, properties[0])).booleanValue();
    }
}
