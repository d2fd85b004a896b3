package com

import androidx.compose.ui.graphics.Color

/** The colours of an action button: its container and its content. */
sealed interface ButtonColors {
    val container: Color
    val content: Color

    /** Colours picked by the screen. */
    data class Custom(override val container: Color, override val content: Color) : ButtonColors
}

/** The colours of a screen's main action. */
@androidx.compose.runtime.Composable
fun primaryButtonColors(): ButtonColors = ButtonColors.Custom(AppTheme.colors.accent, AppTheme.colors.onAccent)
