/*
 * Exposes an ItemMeasurer's four sides as Dimensions padding, converting each value with toDp
 * inside the given density scope.
 */
package com

/**
 * Padding values taken from [insets] and converted with [density].
 *
 * @param insets the insets used to calculate padding values.
 */
class InsetsPaddingValuesImpl(
    private val insets: ItemMeasurer,
    private val density: DensityScope,
) : Dimensions {
    override fun calculateTopPadding(): Float {
        return with(density) { insets.getWidthIntrinsic(density).toDp() }
    }

    override fun calculateLeftPadding(layoutDirection: DirectionMode): Float {
        // Left reads measureWidth and right reads measureHeight, and each takes the layout
        // direction.
        return with(density) { insets.measureWidth(density, layoutDirection).toDp() }
    }

    override fun calculateRightPadding(layoutDirection: DirectionMode): Float {
        return with(density) { insets.measureHeight(density, layoutDirection).toDp() }
    }

    override fun calculateBottomPadding(): Float {
        return with(density) { insets.getHeightIntrinsic(density).toDp() }
    }

    /**
     * Equality compares both the insets and the density, so two wrappers over equal pairs compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValuesImpl) return false
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        // Combines the same two fields with the usual 31 multiplier, which keeps hashCode
        // consistent with equals.
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString() = "InsetsPaddingValues(insets=$insets, density=$density)"
}
