/*
 * Turns drag events pulled one at a time from the node into calls back on that node, one drag
 * after another, until the scope is no longer active.
 */
package com

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class DragEventsListener(
    private val node: DragGestureNode
) {
    suspend fun startListeningForEvents(scope: CoroutineScope) {
        while (scope.isActive) {
            var event: DragEvent? = node.u?.f()
            val startEvent = event
            // A null event or any event other than Begin is skipped, and the loop reads again.
            if (startEvent !is DragEvent.Begin) continue
            node.h2(startEvent)
            try {
                // Feeds move events to the drag block until the drag stops or ends
                node.k2 { callback ->
                    while (true) {
                        // The first value seen here is the Begin itself, which matches no branch,
                        // so only later Move events reach the callback.
                        val current = event
                        when {
                            // Start or End ends the inner loop; other non-Move events are ignored.
                            current is DragEvent.Start -> break
                            current is DragEvent.End -> break
                            current is DragEvent.Move -> callback(current)
                        }
                        event = node.u?.f()
                    }
                }
                // The event that ended the loop selects node.i2 for Start and node.g2 for End.
                when (val finalEvent = event) {
                    is DragEvent.Start -> node.i2(finalEvent)
                    is DragEvent.End -> node.g2()
                    else -> {}
                }
            } catch (e: CancellationException) {
                // Cancellation also calls g2 and is caught here, so the outer loop goes on to
                // check isActive.
                node.g2()
            }
        }
    }
}
