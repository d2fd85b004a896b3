/*
 * Holds a ripple color and an optional ripple alpha as a value type, so equality, hashing and the
 * text form all depend only on those two fields.
 */
package com

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

class RippleConfiguration(
    val color: Color,
    val rippleAlpha: RippleAlpha?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // This uses the usual multiply-by-31 mix. A null alpha adds 0, so two equal objects always
        // produce the same hash.
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
    }
}
