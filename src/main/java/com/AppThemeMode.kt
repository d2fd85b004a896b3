package com

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The theme mode the user chose: kept in the preferences that the main activity reads
 * ("selected_app_theme" in "fbs_app_theme_prefs"), and published to the running app.
 */
object AppThemeMode {
    private const val PREFERENCES = "fbs_app_theme_prefs"
    private const val KEY = "selected_app_theme"

    private val selected = MutableStateFlow<ThemeMode?>(null)

    /** The mode chosen while the app runs; null until one is chosen or read. */
    @JvmStatic
    val mode: StateFlow<ThemeMode?> = selected.asStateFlow()

    /** The saved mode; SYSTEM when none is saved or the saved name is unknown. */
    @JvmStatic
    fun current(context: Context): ThemeMode {
        val name = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null)
        return ThemeMode.entries.firstOrNull { it.name == name } ?: ThemeMode.SYSTEM
    }

    @JvmStatic
    fun select(context: Context, themeMode: ThemeMode) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, themeMode.name).apply()
        selected.value = themeMode
    }
}
