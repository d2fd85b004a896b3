/*
 * Forwards the press event unchanged to the state handler.
 */
package com

internal suspend fun handlePressInteractionStartCoroutine2(stateHandler: StateHandler, pressInteraction: PressInteractionEvent.Press) {
    stateHandler.sendEvent(pressInteraction)
}
