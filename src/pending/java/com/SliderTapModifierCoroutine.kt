/*
 * Handles presses and taps on a slider. A press stores the pointer position relative to the
 * current offset, and a tap resets the value to zero and flings.
 */
package com

private suspend fun PointerInputScope.sliderTapModifier(
    state: SliderState,
) {
    detectTapAndPress(
        onPress = {
            val initialOffset =
                (if (state.dragging) state.containerSize.width() - it.x else it.x) - state.offset.value()
            state.pendingOffset.set(initialOffset)
        },
        onTap = {
            state.updateValue(value = 0f)
            state.flingHandler()
        })
}
