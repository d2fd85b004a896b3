package com;

/**
 * A binding type of the app graph: the settings kept on the device; AppComponent provides it
 * through LocalSettingsImpl.
 */
public interface LocalSettings {
    /** The text stored under key (keyAlias names the key it is protected with), or MissingValue. */
    StoredSetting read(String key, String keyAlias);

    void write(String key, String value);

    void remove(String key, boolean sync);

    /** True while something is stored under key, else null. */
    Boolean readFlag(String key);
}
