package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text composables under the name some screens call them by. */
object TextComponents {
    /** [text] in [typography], coloured [color]. */
    @Composable
    fun Text(text: String, typography: TextStyle, color: Color, modifier: Modifier = Modifier) =
        com.Text(text = text, modifier = modifier, textColor = color, typography = typography)

    /** The same, with the style named as the More tab names it. */
    @Composable
    fun Text(text: String, modifier: Modifier = Modifier, color: Color, style: TextStyle) =
        com.Text(text = text, modifier = modifier, textColor = color, typography = style)

    /** A text in [textStyle], as the bonus center names it. */
    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AppTheme.colors.textPrimary,
        textStyle: TextStyle = AppTheme.typography.title,
        textAlign: androidx.compose.ui.text.style.TextAlign? = null,
    ) = com.Text(text = text, modifier = modifier, textColor = color, typography = textStyle, textAlign = textAlign)
}
