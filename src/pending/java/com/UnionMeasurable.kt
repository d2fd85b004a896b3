/*
 * Combines two measurers into one whose every measurement, intrinsics included, is the larger of
 * the two results; for example, widths 10 and 14 give 14.
 */
package com

import kotlin.math.max

internal class UnionMeasurable(private val first: ItemMeasurer, private val second: ItemMeasurer) :
    ItemMeasurer {
    override fun measureWidth(density: DensityScope, layoutDirection: LayoutDirection) = max(
        first.measureWidth(density, layoutDirection),
        second.measureWidth(density, layoutDirection)
    )

    override fun getWidthIntrinsic(density: DensityScope) =
        max(first.getWidthIntrinsic(density), second.getWidthIntrinsic(density))

    override fun measureHeight(density: DensityScope, layoutDirection: LayoutDirection) = max(
        first.measureHeight(density, layoutDirection),
        second.measureHeight(density, layoutDirection)
    )

    override fun getHeightIntrinsic(density: DensityScope) =
        max(first.getHeightIntrinsic(density), second.getHeightIntrinsic(density))

    /**
     * Equality and hashCode both depend on order, so (a ∪ b) and (b ∪ a) are not equal, even
     * though they always measure the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionMeasurable) return false

        return (
            other.first == first &&
                other.second == second
            )
    }

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = "($first ∪ $second)"
}
