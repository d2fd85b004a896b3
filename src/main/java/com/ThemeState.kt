package com

import androidx.appcompat.app.AppCompatDelegate

/**
 * The UI mode of the main activity's last configuration, and the app-wide night mode for the theme
 * the user picked (set on start before API 31, where the system has no per-app night mode).
 */
object ThemeState {
    @JvmStatic
    var uiMode: Int = 0

    @JvmStatic
    fun apply(themeMode: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(
            when (themeMode) {
                ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
