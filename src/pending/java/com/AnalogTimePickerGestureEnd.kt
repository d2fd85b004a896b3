/*
 * When invoked, springs the picker state's animatable to the target value fixed at construction.
 */
package com

import androidx.compose.animation.core.spring

class AnalogTimePickerGestureEnd(
    private val state: AnalogTimePickerState,
    private val targetValue: Float
) {
    suspend operator fun invoke() =
        state.animatable.animateTo(targetValue, spring())
}
