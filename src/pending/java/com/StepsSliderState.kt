/*
 * Immutable snapshot of a stepped slider's position, range and loading/error flags.
 */
package com

data class StepsSliderState(
    val sliderPosition: Float,
    val valueRange: SliderRange<Float>,
    val steps: Int,
    val isLoading: Boolean,
    val isError: Boolean
)
