package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A text in the app's colours and type styles: the app's [Text] under the name some screens use. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    style: TextStyle = AppTheme.typography.body,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, textColor = color, typography = style, textAlign = textAlign)
