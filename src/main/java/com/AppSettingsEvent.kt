package com

/** What the App settings store reacts to. */
sealed interface AppSettingsEvent {
    /** The screen opened: the saved theme mode is read. */
    data object Init : AppSettingsEvent

    /** The saved theme mode was read. */
    data class ThemeModeLoaded(val themeMode: ThemeMode) : AppSettingsEvent
}

/** What the user does on the App settings screen. */
sealed interface AppSettingsAction : AppSettingsEvent {
    data class SelectThemeMode(val themeMode: ThemeMode) : AppSettingsAction
}

sealed interface AppSettingsCommand {
    data object LoadThemeMode : AppSettingsCommand
}

sealed interface AppSettingsEffect {
    /** The app switches to [themeMode] and keeps it. */
    data class ApplyThemeMode(val themeMode: ThemeMode) : AppSettingsEffect
}
