/*
 * Lays children out in a vertical column: height is the main axis and width is the cross axis. The
 * intrinsic height methods add the children's heights and the gaps between them. Weighted children
 * are sized so that each one gets at least its own height for its share of the weight. The
 * intrinsic width methods first give fixed children their heights, then share the leftover height
 * among weighted children by weight, and return the widest child at the height it would get.
 * Measuring passes the constraints and spacing to `RowColumnLayout.layoutChildren`.
 * `placeChildren` builds a layout whose width is the cross size and whose height is the main size.
 */
package com

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class ColumnMeasurePolicy(
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: BiasAlignment.Horizontal
) : MeasurePolicy, ColumnLayoutPolicy {

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // The spacing is the gap between neighbours, so n children add n - 1 gaps. An empty list
        // returns 0 with no gap.
        val spacingPx = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var weightUnitSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (i in measurables.indices) {
            val child = measurables[i]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            val mainAxisSize = child.maxIntrinsicHeight(width)
            // A weight of 0 marks an unweighted child. A negative weight matches neither branch,
            // so that child adds nothing.
            if (weight == 0f) {
                fixedSpace += mainAxisSize
            } else if (weight > 0f) {
                totalWeight += weight
                // The height needed per unit of weight is the largest over all weighted children.
                // For example, a child of weight 1 and height 30 and a child of weight 2 and
                // height 40 need 30 and 20 per unit, so the unit is 30.
                weightUnitSpace = maxOf(weightUnitSpace, (mainAxisSize / weight).roundToInt())
            }
        }
        // Continuing the example, a unit of 30 times a total weight of 3 gives 90. A fixed child
        // of height 10 brings this to 100, and two gaps of 8 then make 116.
        val weightedHeight = (weightUnitSpace * totalWeight).roundToInt() + fixedSpace
        return (measurables.size - 1) * spacingPx + weightedHeight
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacingPx = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        // The gaps are reserved before any child, capped at the available height.
        var fixedSpace = minOf((measurables.size - 1) * spacingPx, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (i in measurables.indices) {
            val child = measurables[i]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            if (weight == 0f) {
                // Int.MAX_VALUE means the height is unbounded, so nothing is subtracted from it.
                // Otherwise, fixedSpace never exceeds height, because each child takes at most
                // what remains.
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                val mainAxisSize = minOf(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                // Each fixed child's width is asked for at the height it actually gets.
                crossAxisMax = maxOf(crossAxisMax, child.minIntrinsicWidth(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // Weighted children share the height left after the fixed ones. For example, a height of
        // 200 with 80 fixed leaves 120; over a total weight of 3 that is a unit of 40, so a child
        // of weight 2 gets 80.
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (maxOf(height - fixedSpace, 0) / totalWeight).roundToInt()
        }
        var count = 0
        while (count < measurables.size) {
            val child = measurables[count]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            if (weight > 0f) {
                // An unbounded unit stays Int.MAX_VALUE rather than being multiplied, which would
                // overflow.
                val unitHeight = if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE
                crossAxisMax = maxOf(crossAxisMax, child.minIntrinsicWidth(unitHeight))
            }
            count++
        }
        return crossAxisMax
    }

    override fun calculateHeight(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope
    ) {
        // The arrangement writes each child's top offset into `mainAxisPositions` from the
        // children's heights and the column height.
        verticalArrangement.arrange(measureScope, mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions)
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // The constraints are passed main-axis first (height, then width). The placeables array
        // starts empty and is filled for the range from 0 to the size, which covers every child.
        return RowColumnLayout.layoutChildren(
            this@ColumnMeasurePolicy,
            ConstraintsUtils.minHeight(constraints),
            ConstraintsUtils.minWidth(constraints),
            ConstraintsUtils.maxHeight(constraints),
            ConstraintsUtils.maxWidth(constraints),
            roundToPx(verticalArrangement.spacing),
            this,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    override fun placeChildren(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        // No alignment lines are reported; the placing lambda receives the placeables together
        // with their vertical positions.
        return measureScope.layout(
            crossAxisLayoutSize,
            mainAxisLayoutSize,
            emptyMap(),
            PlaceChildrenLambda2(
                placeables,
                this,
                crossAxisLayoutSize,
                beforeCrossAxisAlignmentLine,
                measureScope,
                mainAxisPositions
            )
        )
    }

    /**
     * Two policies are equal when both their arrangement and their horizontal alignment are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is ColumnMeasurePolicy &&
               verticalArrangement == other.verticalArrangement &&
               horizontalAlignment == other.horizontalAlignment
    }

    /**
     * Works like `minIntrinsicWidth`, but asks each child for its maximum intrinsic width at the
     * same heights.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacingPx = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var fixedSpace = minOf((measurables.size - 1) * spacingPx, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (i in measurables.indices) {
            val child = measurables[i]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            if (weight == 0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                val mainAxisSize = minOf(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = maxOf(crossAxisMax, child.maxIntrinsicWidth(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (maxOf(height - fixedSpace, 0) / totalWeight).roundToInt()
        }
        var count = 0
        while (count < measurables.size) {
            val child = measurables[count]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            if (weight > 0f) {
                val unitHeight = if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE
                crossAxisMax = maxOf(crossAxisMax, child.maxIntrinsicWidth(unitHeight))
            }
            count++
        }
        return crossAxisMax
    }

    /**
     * In a column, the main axis is height and the cross axis is width.
     */
    override fun mainAxisSize(placeable: Placeable): Int = placeable.height

    override fun crossAxisSize(placeable: Placeable): Int = placeable.width

    override fun hashCode(): Int {
        // The hash combines the alignment's bias with the arrangement's hash.
        return horizontalAlignment.bias.hashCode() + verticalArrangement.hashCode() * 31
    }

    /**
     * Works like `maxIntrinsicHeight`, but uses each child's minimum intrinsic height.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacingPx = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var weightUnitSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (i in measurables.indices) {
            val child = measurables[i]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            val mainAxisSize = child.minIntrinsicHeight(width)
            if (weight == 0f) {
                fixedSpace += mainAxisSize
            } else if (weight > 0f) {
                totalWeight += weight
                weightUnitSpace = maxOf(weightUnitSpace, (mainAxisSize / weight).roundToInt())
            }
        }
        val weightedHeight = (weightUnitSpace * totalWeight).roundToInt() + fixedSpace
        return (measurables.size - 1) * spacingPx + weightedHeight
    }

    override fun calculateAlignment(
        mainAxisMin: Int,
        isPrioritizing: Boolean,
        mainAxisMax: Int,
        crossAxisMax: Int
    ): Long {
        val defaultPolicy = RememberedAlignments.defaultAlignment
        // Without prioritizing, the bounds are built as cross minimum 0, cross maximum, main
        // minimum and main maximum. Otherwise the same four values go to `fitPrioritizingHeight`.
        if (!isPrioritizing) {
            return ConstraintsFactory.create(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
        return ConstraintsUtils.Arrangement.fitPrioritizingHeight(0, crossAxisMax, mainAxisMin, mainAxisMax)
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement +
               ", horizontalAlignment=" + horizontalAlignment + ')'
    }
}
