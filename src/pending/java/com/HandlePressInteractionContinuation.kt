/*
 * Drives a press interaction for a click node. A launched job sends the press, after a tap timeout
 * when the node asks for one, while the caller waits for the pointer to end. The outcome then
 * decides which events follow.
 */
package com

import kotlinx.coroutines.CoroutineScope

class HandlePressInteractionContinuation(
    private val interactionSource: PressScope,
    private val delayMillis: Long,
    private val interactionFlow: StateHandler,
    private val node: ClickNode
) {
    suspend fun CoroutineScope.handlePressInteraction() {
        // The press is stored on the node so that the release or cancel below can refer to it.
        val delayJob = launch {
            if (node.delayPressInteraction()) {
                delay(ViewTimings.tapTimeout)
            }
            val press = PressEvent.Press(delayMillis)
            interactionFlow.sendEvent(press)
            node.pressInteraction = press
        }
        // Suspends until the gesture ends; true ends it with a Release, false with a Cancel.
        val isPressed = interactionSource.waitForRelease()
        if (!delayJob.isActive) {
            // The delayed press was already sent: end it with a release or a cancel.
            node.pressInteraction?.let { oldValue ->
                val interaction =
                    if (isPressed) {
                        PressEvent.Release(oldValue)
                    } else {
                        PressEvent.Cancel(oldValue)
                    }
                interactionFlow.sendEvent(interaction)
            }
            node.pressInteraction = null
        } else {
            delayJob.cancel()
            // Released before the delay ended: send the press and its release at once.
            if (isPressed) {
                val pressInteraction = PressEvent.Press(delayMillis)
                interactionFlow.sendEvent(pressInteraction)
                val releaseInteraction = PressEvent.Release(pressInteraction)
                interactionFlow.sendEvent(releaseInteraction)
                node.pressInteraction = null
            } else {
                // Not pressed: no Press or Release is sent here, and the node's press is cleared.
                node.pressInteraction = null
            }
        }
    }
}
