package com.pellaza.uikit.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** The painter turned by [degrees] about its centre (at its own size, untinted). */
fun Painter.rotated(degrees: Float): Painter =
    wrapPainter(this, 0x7FC000007FC00000L, Color.Unspecified.value.toLong(), 1f, 1f, degrees)
