package com;

/**
 * The theme settings, kept in the device's local settings.
 */
public final class ThemeSettingsImpl implements ThemeSettings {
    public final LocalSettings localSettings;

    public ThemeSettingsImpl(LocalSettings localSettings) {
        this.localSettings = localSettings;
    }
}
