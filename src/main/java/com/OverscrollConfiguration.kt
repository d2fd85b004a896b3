/*
 * Holds the glow colour and draw padding for an overscroll effect and is marked immutable for
 * Compose. It is not a data class, so value equality is written by hand.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Immutable
class OverscrollConfiguration(
    val glowColor: Color = Color(0xFF666666),
    val drawPadding: PaddingValues = PaddingValues(0.dp, 0.dp)
) {
    /**
     * Equality requires exactly the same runtime class, so a subclass instance never equals a base
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        return glowColor == other.glowColor && drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        // Mixes both field hashes using 31, matching equals, so equal configurations hash alike.
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String = "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
}
