package com

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text style with the colour it is drawn in. */
@Immutable
data class TextColorStyle(val color: Color, val style: TextStyle)
