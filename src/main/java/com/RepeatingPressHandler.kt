/*
 * Pointer handler that reports each press to an interaction source as Press followed by Release or
 * Cancel. It mirrors whether the pointer is down into pressedState. It calls onRepeat once per
 * press when the press lasted more than 400 ms.
 */
package com

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class RepeatingPressHandler(
  private val interactionSource: MutableInteractionSource,
  private val onRepeat: () -> (Unit),
  private val pressedState: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // The Release or Cancel wraps the same Press object so that listeners can pair it with the
    // press that started it; tryAwaitRelease returns false when the gesture was cancelled.
    detectTapGestures(onPress = { offset ->
      val pressStart = System.currentTimeMillis()
      pressedState.value = true
      val press = PressInteraction.Press(offset)
      interactionSource.emit(press)
      val released = tryAwaitRelease()
      // a press held longer than 400 ms triggers the action
      if (System.currentTimeMillis() - pressStart > 400L) {
        // The check runs only after the pointer is lifted or cancelled, so onRepeat fires at most
        // once per press, even for a cancelled one: 500 ms calls it, while 300 ms or exactly 400
        // ms does not.
        onRepeat()
      }
      val release: PressInteraction =
        if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
      interactionSource.emit(release)
      pressedState.value = false
    })
  }
}
