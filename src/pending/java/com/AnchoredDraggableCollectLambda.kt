package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Captures one emitted value so the block runs for it in its own launched job.
 */
class AnchoredDraggableCollectLambda(
    val block: suspend (Any?) -> Unit,
    val value: Any?,
    val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        block(value)
        // Ends the enclosing scope once the block has finished
        scope.cancel(dc())
    }
}
