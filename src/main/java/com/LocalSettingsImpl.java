package com;

/**
 * The settings kept on the device, in the app's key-value store, with the shared defaults. (The
 * values are kept as they are: the key alias names no key store here.)
 */
public final class LocalSettingsImpl implements LocalSettings {
    public final KeyValueStore keyValueStore;
    public final SettingsDefaults settingsDefaults;

    public LocalSettingsImpl(KeyValueStore keyValueStore, SettingsDefaults settingsDefaults) {
        this.keyValueStore = keyValueStore;
        this.settingsDefaults = settingsDefaults;
    }

    @Override
    public StoredSetting read(String key, String keyAlias) {
        String value = keyValueStore.getString(key, null);
        return value != null ? new StoredValue(value) : MissingValue.INSTANCE;
    }

    @Override
    public void write(String key, String value) {
        keyValueStore.setString(key, value, true);
    }

    @Override
    public void remove(String key, boolean sync) {
        keyValueStore.setString(key, null, sync);
    }

    @Override
    public Boolean readFlag(String key) {
        return keyValueStore.contains(key) ? Boolean.TRUE : null;
    }
}
