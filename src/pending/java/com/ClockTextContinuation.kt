package com

import androidx.compose.runtime.MutableState as MutableStateHolder

class ClockTextContinuation(
    private val ripple: ClockFaceState,
    private val sizeDp: Float,
    private val selected: Boolean,
    private val offsetState: MutableStateHolder<ActionResult>,
    private val colorState: MutableStateHolder<IntOffsetValue>
) {
    /**
     * The offset and color are read when run is called, so the tap uses their latest values.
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
