package com

/**
 * The theme the user picked in the app settings. Stored by [name] under "selected_app_theme" in the
 * preferences "fbs_app_theme_prefs"; SYSTEM follows the device's dark mode setting.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
