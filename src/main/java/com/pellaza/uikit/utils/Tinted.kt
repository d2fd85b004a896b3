/*
 * Wraps a painter so that it draws through a tint colour filter while keeping the wrapped
 * painter's own intrinsic size.
 */
package com.pellaza.uikit.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** This painter drawn in [tint]. */
fun Painter.tinted(tint: Color): Painter = TintedPainter(this, tint)

private class TintedPainter(private val painter: Painter, private val tint: Color) : Painter() {
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        // The wrapped painter fills this painter's draw size, with its colours replaced by the
        // tint.
        with(painter) { draw(size, colorFilter = ColorFilter.tint(tint)) }
    }
}
