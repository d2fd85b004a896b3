/*
 * Waits for the next mouse wheel delta from a channel. While it waits, a child coroutine keeps
 * awaiting frames from the context's frame clock, so frames keep being requested until the event
 * arrives.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.busyReceive(
    channel: EventChannel<WheelScrollLogic.MouseWheelScrollDelta>
): WheelScrollLogic.MouseWheelScrollDelta {
    val busy = launch {
        // Keeps requesting frames while waiting for the next event.
        while (coroutineContext.isActive) {
            FrameClockLookup.frameClock(currentCoroutineContext()).withFrame(FrameCallback(4))
        }
    }
    // The finally block cancels the frame loop whether receive returns or throws, so the loop
    // never outlives this call.
    try {
        return channel.receive()
    } finally {
        busy.cancel()
    }
}
