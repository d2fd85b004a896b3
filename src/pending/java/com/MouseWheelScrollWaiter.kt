package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Receives the next value from the scroll logic's channel inside a new coroutine scope. */
class MouseWheelScrollWaiter(private val scrollLogic: WheelScrollController) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val channel = scrollLogic.channel
        // receive suspends until the channel yields a value and throws if the channel is closed.
        return coroutineScope {
            channel.receive()
        }
    }
}
