/*
 * Tap callback that launches ClockDialTapSuspend with the tap position on the dial node's
 * coroutine scope and returns without waiting for it.
 */
package com

import kotlinx.coroutines.launch

class ClockDialTapHandler(
    val node: ClockDialNode,
) : (PointOffset) -> Unit {

    override fun invoke(position: PointOffset) {
        node.coroutineScope.launch(block = ClockDialTapSuspend(node, position))
    }
}
