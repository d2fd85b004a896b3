/*
 * Per-drag-event callback: it launches ClockDialDragSuspendBlock with the drag offset, then at
 * once recomputes the dial selection from the node's stored pointer position and size.
 */
package com

import kotlinx.coroutines.launch

class ClockDialDragUpdateLambda(
    val node: ClockDialNode,
) : (PointerChange, PointOffset) -> Unit {

    override fun invoke(change: PointerChange, offset: PointOffset) {
        node.coroutineScope.launch(block = ClockDialDragSuspendBlock(node, offset))
        // This call does not wait for the launched block; the maximum distance is converted from
        // dp using the density of the node's layout node.
        updateDialSelection(
            node.state,
            node.pointerX,
            node.pointerY,
            ViewModelStateHelper.layoutNodeOf(node).density.dpToPx(DialMaxDistance),
            node.size
        )
    }
}
