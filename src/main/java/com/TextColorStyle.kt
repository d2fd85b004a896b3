package com

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A text style with the colour it is drawn in. A message (MessageText) takes it as its colour and
 * [icon]: the message is laid on a light shade of the colour.
 */
@Immutable
data class TextColorStyle(val color: Color, val style: TextStyle = TextStyle.Default, val icon: FbsIcon? = null) {
    /** A message's style: its colour [textColor] and its [drawable]. */
    constructor(textColor: Color, drawable: FbsIcon) : this(color = textColor, icon = drawable)

    /** The background of a message in this style. */
    val backgroundColor: Color
        get() = color.copy(alpha = 0.16f)
}
