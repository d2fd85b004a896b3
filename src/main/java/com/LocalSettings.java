package com;

/**
 * A binding type of the app graph: the settings kept on the device; AppComponent provides it
 * through LocalSettingsImpl.
 */
public interface LocalSettings {
}
