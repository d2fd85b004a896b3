/*
 * After waiting tapTimeout, sends the press interaction to the indication node and then records it
 * as the clickable node's current press.
 */
package com

class HandlePressInteractionStartCoroutine(
    private val indicationNode: StateHandler,
    private val interaction: Nk2.b,
    private val clickableNode: MV,
) {
    suspend fun run() {
        DelayKt2.delay(tapTimeout)
        indicationNode.sendEvent(interaction)
        clickableNode.pressInteraction = interaction
    }
}
