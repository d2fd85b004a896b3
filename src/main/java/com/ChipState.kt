/*
 * Groups a chip's label, colours and click callback; toString labels its output Chip rather than
 * ChipState.
 */
package com

import androidx.compose.ui.graphics.Color

data class ChipState(
    val text: String,
    val backgroundColor: Color,
    val textColor: Color,
    val onClick: () -> Unit,
) {
    override fun toString(): String =
        "Chip(text=$text, backgroundColor=$backgroundColor, textColor=$textColor, onClick=$onClick)"
}
