package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The app's text: [text] in [typography], coloured [textColor] (the screens name them style and color too). */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.textPrimary,
    typography: TextStyle = AppTheme.typography.body,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = textColor,
    style: TextStyle = typography,
) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}
