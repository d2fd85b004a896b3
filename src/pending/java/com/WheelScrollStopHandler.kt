package com

import kotlinx.coroutines.CoroutineScope

class WheelScrollStopHandler internal constructor(
    internal val scrollable: ScrollableNode,
    val velocity: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * Invoked when the wheel scrolling has been stopped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Called once scrolling ends, passing the final velocity together with a true flag.
        scrollable.E.b(velocity, true)
    }
}
