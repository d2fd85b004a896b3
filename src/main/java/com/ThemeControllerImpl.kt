package com

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext

/**
 * Follows the theme mode chosen in the settings ([AppThemeMode.mode]) and switches the main
 * activity between its light and dark colours; until a mode is chosen the activity keeps the one it
 * read on create.
 */
class ThemeControllerImpl : ThemeController {
    @Composable
    fun Content() {
        val mode by AppThemeMode.mode.collectAsState()
        val systemDark = isSystemInDarkTheme()
        val activity = LocalContext.current.findMainActivity()
        LaunchedEffect(mode, systemDark, activity) {
            val selected = mode ?: return@LaunchedEffect
            activity?.isDarkTheme = when (selected) {
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
                ThemeMode.SYSTEM -> systemDark
            }
        }
    }

    private tailrec fun Context.findMainActivity(): BaseMainActivity? = when (this) {
        is BaseMainActivity -> this
        is ContextWrapper -> baseContext.findMainActivity()
        else -> null
    }
}
