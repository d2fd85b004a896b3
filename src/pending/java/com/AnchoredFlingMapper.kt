package com

/**
 * Flings the anchored state of [node] with [velocity], dragging this scope to each new offset,
 * and stores the velocity left after the fling in [leftoverVelocity].
 *
 * @param node the draggable node whose state and fling behavior are used
 * @param leftoverVelocity receives the velocity left after the fling
 * @param velocity the current velocity of the fling
 */
suspend fun <T> AnchoredDragScope.anchoredFling(
    node: AnchoredDraggableNode<T>,
    leftoverVelocity: FloatHolder,
    velocity: Float,
) {
    val scrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            val offset = node.anchorState.newOffsetForDelta(pixels)
            // The consumed delta is read before dragTo moves the offset; e.g. from 10 to 14 it
            // consumes 4.
            val consumedDelta = offset - node.anchorState.offsetState.floatValue
            dragTo(offset)
            return consumedDelta
        }
    }

    // This throws when the node has no fling behavior. The stored value is the velocity left
    // unconsumed.
    leftoverVelocity.offset = node.flingBehavior!!.performFling(scrollScope, velocity)
}
