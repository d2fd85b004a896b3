/*
 * Lays out children in a row, spacing them with the horizontal arrangement's gap and sharing width
 * among children that have a positive weight. The width intrinsics add each unweighted child's own
 * size to the weighted children's space, which is set by the child needing the most width per unit
 * of weight. The height intrinsics first give each unweighted child its max intrinsic width, up to
 * what is left. They then split the remaining width among weighted children by weight and return
 * the tallest child. Measuring goes through Assertions.measureRow with this policy, and placement
 * wraps the computed positions in a PlaceChildrenBlock.
 */
package com

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class RowMeasurePolicy(
    @JvmField val horizontalArrangement: LayoutAlgorithms.Horizontal,
    @JvmField val verticalAlignment: ColorBoundsProvider.IntComparator
) : MeasurePolicy, RowPolicy {
    /**
     * Positions are written into outPositions by the arrangement, using the scope's layout
     * direction.
     */
    override fun arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        scope: MeasureScope
    ) = with(horizontalArrangement) { scope.arrange(totalSize, sizes, scope.layoutDirection, outPositions) }

    override fun LayoutMirrorable.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // An empty child list gives 0, so no spacing is counted without children.
        val spacing = horizontalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        var weightUnitSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        // Children with a negative weight match neither branch, so they add nothing to the width.
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = RowColumnImpl.weight(RowColumnImpl.parentData(child))
            val size = child.minIntrinsicWidth(height)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                // size / weight is a float division. Sizes 30 at weight 1 and 50 at weight 2 give
                // a per-unit width of max(30, 25) = 30.
                weightUnitSpace = Math.max(weightUnitSpace, Math.round(size / weight))
            }
        }
        // Continuing the example with one fixed child of 20, the content is round(30 * 3) + 20 =
        // 110. Three children with spacing 8 then give 110 + 16 = 126.
        val contentSize = Math.round(weightUnitSpace * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + contentSize
    }

    override fun LayoutMirrorable.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = horizontalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        // The gaps are capped at the offered width, so fixedSpace never starts larger than the
        // width itself.
        var fixedSpace = Math.min((measurables.size - 1) * spacing, width)
        var crossAxisMax = 0
        var totalWeight = 0f
        // Unweighted children take their width first, weighted ones share what is left
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = RowColumnImpl.weight(RowColumnImpl.parentData(child))
            if (weight == 0f) {
                // An unbounded width stays unbounded instead of being reduced from Int.MAX_VALUE.
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                // Each unweighted child takes its natural width, clipped to the width that earlier
                // children left.
                val mainAxisSize = Math.min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, child.minIntrinsicHeight(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // With width 200, fixedSpace 80 and total weight 3, each unit gets round(120 / 3) = 40. If
        // fixed children overflow the width, max(..., 0) gives each unit 0.
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(width - fixedSpace, 0) / totalWeight)
        }
        // This second pass must follow the first, because the weighted widths depend on fixedSpace
        // being complete.
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = RowColumnImpl.weight(RowColumnImpl.parentData(child))
            if (weight > 0f) {
                // A weight-2 child in the example above is asked for its height at width 80. It
                // gets Int.MAX_VALUE when the width is unbounded.
                crossAxisMax = Math.max(
                    crossAxisMax,
                    child.minIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        // Spacing affects only width, so the height is just the tallest child.
        return crossAxisMax
    }

    /**
     * Same weight rule as minIntrinsicWidth, but each child reports its max intrinsic width.
     */
    override fun LayoutMirrorable.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = horizontalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        var weightUnitSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = RowColumnImpl.weight(RowColumnImpl.parentData(child))
            val size = child.maxIntrinsicWidth(height)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                weightUnitSpace = Math.max(weightUnitSpace, Math.round(size / weight))
            }
        }
        val contentSize = Math.round(weightUnitSpace * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + contentSize
    }

    /**
     * Same two-pass split as minIntrinsicHeight, but each child's height is its max intrinsic
     * height.
     */
    override fun LayoutMirrorable.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = horizontalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        var fixedSpace = Math.min((measurables.size - 1) * spacing, width)
        var crossAxisMax = 0
        var totalWeight = 0f
        // Unweighted children take their width first, weighted ones share what is left
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = RowColumnImpl.weight(RowColumnImpl.parentData(child))
            if (weight == 0f) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                val mainAxisSize = Math.min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, child.maxIntrinsicHeight(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(width - fixedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = RowColumnImpl.weight(RowColumnImpl.parentData(child))
            if (weight > 0f) {
                crossAxisMax = Math.max(
                    crossAxisMax,
                    child.maxIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Both branches take the same four values and a zero minimum height; vertical only selects
     * which constructor packs them.
     */
    override fun createConstraints(
        totalSize: Int,
        vertical: Boolean,
        maxWidth: Int,
        maxHeight: Int
    ): Long {
        val defaultPolicy = RowPolicies.defaultPolicy
        return if (!vertical) Constraints2.create(
            totalSize,
            maxWidth,
            0,
            maxHeight
        ) else PackedConstraints.Factory.createPrioritized(
            totalSize,
            maxWidth,
            0,
            maxHeight
        )
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // The packed constraints are unpacked into four ints, and measureRow gets an empty
        // Placeable array sized to the children. It covers the range 0 until measurables.size.
        val measureResult = Assertions.measureRow(
            this@RowMeasurePolicy,
            PackedConstraints.minWidth(constraints),
            PackedConstraints.maxWidth(constraints),
            PackedConstraints.minHeight(constraints),
            PackedConstraints.maxHeight(constraints),
            horizontalArrangement.spacing.roundToPx(),
            this,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )

        return measureResult
    }

    override fun placeChildren(
        placeables: Array<Placeable?>,
        scope: MeasureScope,
        totalSize: Int,
        positions: IntArray,
        width: Int,
        height: Int,
        sizes: IntArray?,
        unused0: Int,
        unused1: Int,
        unused2: Int
    ): MeasureResult {
        // The block keeps the placeables, this policy, the height and the positions that placement
        // will use.
        val block = PlaceChildrenBlock(placeables, this, height, totalSize, positions)
        // The layout reports the given width and height with no alignment lines.
        return scope.layout(
            width,
            height,
            EmptyAlignmentLines.map,
            block
        )
    }

    /**
     * The main-axis and cross-axis sizes come straight from the placeable's own dimensions.
     */
    override fun getWidth(placeable: Placeable): Int = placeable.width
    override fun getHeight(placeable: Placeable): Int = placeable.height
    
    /**
     * Two policies with equal arrangement and alignment compare equal, whether or not they are the
     * same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowMeasurePolicy) return false
        return (horizontalArrangement == other.horizontalArrangement && verticalAlignment == other.verticalAlignment)
    }

    /**
     * The hash combines the same two fields that equals compares, so equal policies hash alike.
     */
    override fun hashCode() = 31 * horizontalArrangement.hashCode() + verticalAlignment.hashCode()

    override fun toString() = "RowMeasurePolicy(horizontalArrangement=$horizontalArrangement, verticalAlignment=$verticalAlignment)"
}
