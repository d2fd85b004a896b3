/*
 * Receives events from scrollingLogic for as long as the scope is active, converts the configured
 * X and Y wheel deltas with toPx, and passes both back into scrollingLogic together with each
 * event.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MouseWheelReceiver(private val scrollingLogic: MouseWheelScrollingLogic) {
    suspend fun startReceivingMouseWheelEvents(coroutineScope: CoroutineScope) {
        var wheelDeltaX: Float
        var wheelDeltaY: Float
        try {
            while (coroutineScope.isActive) {
                val event = scrollingLogic.e.receive()
                wheelDeltaX = with(scrollingLogic.d) {
                    MouseWheelScrollConfig.DeltaX.toPx()
                }
                wheelDeltaY = with(scrollingLogic.d) {
                    MouseWheelScrollConfig.DeltaY.toPx()
                }

                with(scrollingLogic) { a(a, event, wheelDeltaX, wheelDeltaY) }
            }
        } finally {
            // This runs however the loop ends, including cancellation during receive, so g is
            // cleared in every case.
            scrollingLogic.g = null
        }
    }
}
