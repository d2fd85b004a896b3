/*
 * Handles one press in a pointer-input scope by consuming the change from iE0.d and reporting its
 * position, then awaiting the up in the Main pass and consuming it unless the gesture is
 * cancelled.
 */
package com

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class RightClickDownGesture(
    private val onRightClick: (Offset) -> Unit
) {

    suspend fun AwaitPointerEventScope.onRightClickDown() {
        val rightClickDown = iE0.d(this)
        rightClickDown.consume()
        onRightClick(rightClickDown.position)
        waitForUpOrCancellation(PointerEventPass.Main)?.consume()
    }
}
