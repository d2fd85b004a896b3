/*
 * Combines the chart-controls sheet flags into one anyOpen flag, which is true when at least one
 * sheet is open.
 */
package com

import androidx.compose.runtime.MutableState

class ChartControlsAnyFlagSync(
    val anyOpen: MutableState<Boolean>,
    val drawingsOpen: MutableState<Boolean>,
    val chartTypeOpen: MutableState<Boolean>,
    val timeframeOpen: MutableState<Boolean>,
    val blockContentOpen: MutableState<Boolean>,
    val settingsOpen: MutableState<Boolean>,
) {

    fun invokeSuspend() {
        // Reads each flag once; if all are false, anyOpen becomes false.
        val drawingAllActive =
            chartTypeOpen.value || timeframeOpen.value || blockContentOpen.value || settingsOpen.value ||
                drawingsOpen.value

        anyOpen.value = drawingAllActive
    }
}
