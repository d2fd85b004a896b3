/*
 * Drag-end callback that launches ClockDialReleaseSuspend for the dial node on that node's
 * coroutine scope.
 */
package com

import kotlinx.coroutines.launch

class ClockDialDragStartAction(
    val node: ClockDialNode,
) : () -> Unit {

    override fun invoke() {
        node.coroutineScope.launch(block = ClockDialReleaseSuspend(node))
    }
}
