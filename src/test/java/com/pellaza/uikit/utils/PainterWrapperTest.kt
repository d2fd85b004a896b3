/*
 * Checks that wrapPainter's result reports the wrapped painter's intrinsic size, here 24 by 16,
 * when given the size value below and a 2f argument.
 */
package com.pellaza.uikit.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wrapper scales and rotates its painter inside the painter's own size. */
class PainterWrapperTest {
    private val unspecifiedSize = 0x7FC000007FC00000L
    /**
     * Color.Unspecified's packed value widened to Long, the form wrapPainter takes for its tint.
     */
    private val unspecifiedTint = Color.Unspecified.value.toLong()

    @Test
    fun aWrapperWithoutASizeKeepsItsPaintersSizeWhateverItsYScale() {
        val icon = object : Painter() {
            override val intrinsicSize = Size(24f, 16f)
            override fun DrawScope.onDraw() {}
        }

        val wrapper = wrapPainter(icon, unspecifiedSize, unspecifiedTint, 1f, 2f, 0f)

        assertEquals(Size(24f, 16f), wrapper.intrinsicSize)
    }
}
