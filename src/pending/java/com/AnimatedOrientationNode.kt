/*
 * A layout modifier node that measures its child and places it at an anchored offset along one
 * axis. The offset comes from an anchored state. On measuring, the node recomputes the anchors and
 * a target value from the child's size and constraints, and pushes them into that state.
 */
package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class AnimatedOrientationNode<T>(
    var textState: AnchoredState<T>,
    var measureFunction: (IntSize, Constraints) -> Pair<DraggableAnchors<T>, T>,
    var orientation: Orientation
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Records whether a lookahead pass has already computed anchors. It is cleared on reset.
     */
    var measured = false

    override fun onReset() {
        measured = false
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors are recomputed on every regular pass, but on lookahead passes only until the
        // first one has run.
        if (!isLookingAhead || !measured) {
            val (newState, newValue) = measureFunction(
                IntSize(placeable.width, placeable.height),
                constraints
            )

            // The state is updated only when the computed anchors differ from the current ones,
            // which avoids needless writes.
            if (textState.current != newState) {
                textState.liveState.value = newState
                // When the mutex is busy the value is handed to the state instead of being set directly.
                val applied = textState.mutatorMutex.tryMutate {
                    textState.setValue(newValue)
                }
                // If the mutex was busy, the new value is parked as pending instead of being
                // dropped.
                if (!applied) {
                    textState.setPendingValue(newValue)
                }
            }
        }
        // The flag becomes true after the first lookahead pass and stays true until onReset.
        measured = measured || isLookingAhead
        return layout(placeable.width, placeable.height) {
            // Lookahead places the child at the anchor of the target value. A regular pass uses
            // the state's current offset, so animation follows the live position.
            val anchors =
                if (isLookingAhead) textState.current.positionOf(textState.targetValueState.value) else textState.currentOffset()
            // The offset applies only on the configured axis; the other axis stays 0. For example,
            // a horizontal orientation with offset 12.6 places the child at (13, 0).
            val x = if (orientation == Orientation.Horizontal) anchors else 0f
            val y = if (orientation == Orientation.Vertical) anchors else 0f
            placeable.place(x.roundToInt(), y.roundToInt())
        }
    }
}
