/*
 * Watches each pointer event in the Initial pass, before descendants see it, and passes true to
 * the callback whenever the event is not a mouse event.
 */
package com

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TouchModeSelectionHandler(
    private val onTouchModeChanged: (Boolean) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The loop runs until the pointer-input coroutine is cancelled and reports on every
            // event, even when the mode is unchanged.
            while (true) {
                val pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
                val isInTouchMode = isMouseEvent(pointerEvent)
                onTouchModeChanged(!isInTouchMode)
            }
        }
    }
}
