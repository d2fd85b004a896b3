/*
 * Lets a text field's content be taller than its space. The child is measured with no height
 * limit, and only the reported layout height is clamped. Placement is left to
 * VerticalScrollLayoutNodes, which gets this modifier, the placeable and that height.
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

internal data class VerticalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformResult,
    val textLayoutResultProvider: () -> TextLayout,
) : IntrinsicMeasurer {
    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable =
            measurable.measure(
                constraints.copy(maxHeight = Int.MAX_VALUE),
            )
        // For example, a 500 px child under maxHeight 200 gives a 200 px layout while the
        // placeable stays 500 px.
        val height = min(a = placeable.height, b = constraints.maxHeight)

        return scope.layout(
            width = placeable.width,
            height = height,
            alignmentLines = EmptyAlignmentLines,
            placementBlock =
                VerticalScrollLayoutNodes(
                    modifier = this,
                    placeable = placeable,
                    layoutHeight = height,
                ),
        )
    }
}
