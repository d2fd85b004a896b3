/*
 * Exposes a PaddingValues through ItemMeasurer, with each method turning one side's Dp into whole
 * pixels using roundToPx under the given density. Left and right are resolved for the given layout
 * direction; top and bottom do not depend on it. Equality and hash code follow the wrapped
 * PaddingValues alone.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class PaddingValuesWrapper(
    val paddingValues: PaddingValues
) : ItemMeasurer {

    override fun measureWidth(density: Density, layoutDirection: LayoutDirection): Int {
        return with(density) {
            // roundToPx rounds to the nearest pixel; for example, 10.4 dp at density 2 is 20.8 px,
            // which becomes 21.
            paddingValues.calculateLeftPadding(layoutDirection)
                .roundToPx()
        }
    }

    override fun getWidthIntrinsic(density: Density): Int {
        return with(density) {
            paddingValues.calculateBottomPadding()
                .roundToPx()
        }
    }

    override fun measureHeight(density: Density, layoutDirection: LayoutDirection): Int {
        return with(density) {
            paddingValues.calculateRightPadding(layoutDirection)
                .roundToPx()
        }
    }

    override fun getHeightIntrinsic(density: Density): Int {
        return with(density) {
            paddingValues.calculateTopPadding()
                .roundToPx()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingValuesWrapper) return false

        return other.paddingValues == this.paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }

    override fun toString(): String {
        // toString always resolves left and right for left-to-right, so the text is the same
        // whatever layout direction is in use when the padding is measured.
        val layoutDirection = LayoutDirection.Ltr
        return "PaddingValues(" +
                "${paddingValues.calculateLeftPadding(layoutDirection)}, " +
                "${paddingValues.calculateTopPadding()}, " +
                "${paddingValues.calculateRightPadding(layoutDirection)}, " +
                "${paddingValues.calculateBottomPadding()})"
    }
}
