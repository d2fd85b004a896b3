package com

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The app's text: [style] in [color] (the style's own colour when none is given). */
@Composable
fun FbsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = AppTheme.typography.body,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines, textAlign = textAlign)

/** The same text with its colour and style given together. */
@Composable
fun FbsText(text: String, style: TextColorStyle, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, color = style.color, style = style.style)
