package com.pellaza.uikit.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified

/** This painter drawn at [size]; with an unspecified size it keeps its own. */
@Composable
fun Painter.toIcon(size: DpSize): Painter {
    if (!size.isSpecified) return this
    val pixels = with(LocalDensity.current) { Size(size.width.toPx(), size.height.toPx()) }
    return remember(this, pixels) { SizedPainter(this, pixels) }
}

private class SizedPainter(private val painter: Painter, override val intrinsicSize: Size) : Painter() {
    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}

/** [painter] drawn at [size] (the name some callers use for [toIcon]). */
@Composable
fun sizedPainter(painter: Painter, size: DpSize): Painter = painter.toIcon(size)
