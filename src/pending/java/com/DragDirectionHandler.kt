/*
 * For each pointer gesture, stores in the offset of dragState how far the pointer moved between
 * first touch and release. It reads events in the Initial pass and never consumes them, so
 * children still receive every event.
 */
package com

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import kotlinx.coroutines.coroutineScope

class DragDirectionHandler(
    val dragState: SpringConfig,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            awaitEachGesture {
                // Setting requireUnconsumed to false accepts a down that was already consumed
                // elsewhere. Resetting the offset clears the reading left by the previous gesture.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                dragState.offset.value = Offset.Zero

                // Waits for an event where every change is up, then stores its distance from the first down
                var consumed: PointerInputChange? = null
                while (consumed == null) {
                    awaitPointerEvent(PointerEventPass.Initial).changes.also { list ->
                        if (list.all { it.changedToUp() }) consumed = list.first()
                    }
                }
                // For example, a down at (10, 20) and a release at (40, 5) store Offset(30, -15).
                dragState.offset.value = consumed!!.position - down.position
            }
        }
    }
}
