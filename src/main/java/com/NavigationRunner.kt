package com

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The wrapper the main activity draws everything in (the splash placeholder and the content): the
 * app theme in the light or the dark colours.
 */
open class NavigationRunner {
    @Composable
    open fun Content(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            AppTheme.Provide(darkTheme, content)
        }
    }
}
