package com;

/**
 * A binding type of the app graph: the theme settings; AppComponent provides it through
 * ThemeSettingsImpl.
 */
public interface ThemeSettings {
}
