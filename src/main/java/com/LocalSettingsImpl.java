package com;

/**
 * The settings kept on the device, in the app's key-value store, with the shared defaults.
 */
public final class LocalSettingsImpl implements LocalSettings {
    public final KeyValueStore keyValueStore;
    public final SettingsDefaults settingsDefaults;

    public LocalSettingsImpl(KeyValueStore keyValueStore, SettingsDefaults settingsDefaults) {
        this.keyValueStore = keyValueStore;
        this.settingsDefaults = settingsDefaults;
    }
}
