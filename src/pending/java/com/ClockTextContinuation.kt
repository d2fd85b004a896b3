/*
 * Wraps a tap on a clock face so it can run later as a suspending call.
 */
package com

import androidx.compose.runtime.MutableState

class ClockTextContinuation(
    private val ripple: ClockFaceState,
    private val sizeDp: Float,
    private val selected: Boolean,
    private val offsetState: MutableState<ActionResult>,
    private val colorState: MutableState<IntOffsetValue>
) {
    /**
     * Reads both states' current values when run is called, not when the object is built.
     */
    suspend fun run() {
        TimePickerUtils.handleTap(
            ripple,
            offsetState.value.x,
            offsetState.value.y,
            sizeDp,
            selected,
            colorState.value
        )
    }
}
