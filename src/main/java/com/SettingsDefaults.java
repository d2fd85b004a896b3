package com;

/**
 * The defaults of the settings kept on the device: one shared instance that every LocalSettingsImpl
 * reads.
 */
public final class SettingsDefaults {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();

    private SettingsDefaults() {
    }
}
