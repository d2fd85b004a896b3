/*
 * Sets the slider state's i to true, runs the given block as a UserInput-priority mutation through
 * n with m as receiver, then sets i back to false.
 */
package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SliderState

internal class SliderStateDrag(
    private val state: SliderState,
    private val block: InputCollector
) {
    suspend operator fun invoke() {
        state
            .i
            .value = true

        // The cast lets InputCollector be passed where mutateWith expects a suspend lambda with a
        // receiver.
        @Suppress("UNCHECKED_CAST")
        state
            .n
            .mutateWith(
                receiver = state.m,
                priority = MutatePriority.UserInput,
                block = block as suspend Any?.() -> Unit
            )

        state
            .i
            .value = false
    }
}
