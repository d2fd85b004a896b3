/*
 * Builds a horizontal slider from thumb and track content supplied by the caller. Slider keeps a
 * SliderState remembered per value range and pushes the latest value and callback into it on each
 * recomposition. SliderTrack then chains progress semantics, focus, tap and drag input onto one
 * modifier and lays out the thumb and track through SliderMeasurePolicy. Every piece shares that
 * one state, which also serves as the draggable state and records the measured thumb width and the
 * RTL flag. snapToNearestValue maps a list of fractions onto a span and picks the point closest to
 * a value.
 */
package com

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import androidx.compose.runtime.internal.ComposableLambda

internal val ThumbWidth = SliderTokens.thumbWidth

private val TrackHeight = SliderTokens.trackHeight

/**
 * The size of the thumb for the [Slider] in terms of width and height
 */
internal val ThumbSize = DpSize(TrackHeight, SliderTokens.thumbHeight)

private val ActiveTrackHeight = SliderTokens.activeTrackHeight


@Composable

internal fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    enabled: Boolean = true,
    colors: ColorSet2 = SliderThumbColors.colors(),
    stateHandle: MutableInteractionSource,
    thumb: ComposableLambda,
    track: ComposableLambda,
    valueRange: FloatState,
) {
    // The state is rebuilt only when valueRange changes; a new value alone keeps the same state,
    // because value is reassigned below.
    val state = remember(valueRange) {
        SliderState(
            value,
            valueRange,
        )
    }
    // Both are assigned on every recomposition so the remembered state calls the newest callback
    // and holds the caller's current value rather than the one captured when it was created.
    state.onValueChange = onValueChange
    state.value = value

    SliderBody(
        sliderState = state,
        enabled = enabled,
        stateHandle = stateHandle,
        thumb = thumb,
        track = track
    )
}

@Composable
private fun SliderBody(
    sliderState: SliderState,
    enabled: Boolean,
    colors: ColorSet2 = SliderThumbColors.colors(),
    stateHandle: MutableInteractionSource,
    thumb: ComposableLambda,
    track: ComposableLambda,
) {
    SliderTrack(
        state = sliderState,
        enabled = enabled,
        stateHandle = stateHandle,
        thumb = thumb,
        track = track,
    )
}

@Composable
private fun SliderTrack(
    state: SliderState,
    enabled: Boolean,
    stateHandle: MutableInteractionSource,
    thumb: ComposableLambda,
    track: ComposableLambda,
) {
    val modifier =
        Modifier
    val layoutDirection = LocalLayoutDirection.current

    val ismRTL = (layoutDirection == LayoutDirection.Rtl)

    // Stored on the state for code that reads it later; the same flag reverses the drag direction
    // below.
    state.isRtl = ismRTL

    val press =
        if (enabled) {
            // Tap handling is installed only when enabled, and the pointer coroutine restarts if
            // state or stateHandle changes.
            Modifier.pointerInput(state, stateHandle, SliderTapModifierCoroutine(state))
        } else {
            Modifier
        }

    // A drag starts immediately while state.isDragging is already true, and onDragStopped clears
    // that flag again.
    val drag =
        Modifier
            .draggable(
                state = state,
                orientation = Orientation.Horizontal,
                enabled = enabled,
                interactionSource = stateHandle,
                startDragImmediately = state.isDragging,
                onDragStopped = { state.isDragging = false },
                reverseDirection = ismRTL,
            )
    val sized =
        modifier
            .minimumInteractiveComponentSize()
            .requiredSizeIn(minWidth = TrackHeight, minHeight = ThumbWidth)
            .sliderSemantics(state, enabled)
            .then(SliderModifiers.semanticsBounds)

    val currentValue = state.value
    // Turns the state's start and endInclusive into a closed range for the progress semantics.
    val range = state.valueRange.start..state.valueRange.endInclusive

    // currentValue and range are read during composition, so the semantics block reports the
    // values of this composition.
    val offset =
        sized
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo(currentValue, range)
            }
            .focusable(enabled, stateHandle)

    val compose = offset
        .then(press)
        .then(drag)


    // The layoutId tags let SliderMeasurePolicy tell the thumb from the track, and the thumb box
    // stores its measured pixel width on the state whenever its size changes.
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .layoutId(SliderComponents.THUMB)
                    .wrapContentWidth()
                    .onSizeChanged { state.thumbWidth = it.width.toFloat() }
            ) {
                thumb(state)
            }
            Box(modifier = Modifier.layoutId(SliderComponents.TRACK)) {
                track(state)
            }
        },
        modifier = compose,
        measurePolicy = remember(state) { SliderMeasurePolicy(state) }
    )

}


/**
 * Function to find the closest value according to the current slider value
 */
internal fun snapToNearestValue(
    steps: FloatArray,
    value: Float,
    valueRange: Float,
    range: Float
): Float {
    // Each step is a fraction that lerp maps between valueRange and range, and the closest mapped
    // point wins, the first on ties, or value unchanged when steps is empty. Example: steps 0,
    // 0.5, 1 with ends 0 and 10 give 0, 5 and 10, so value 6.2 returns 5.
    return steps
        .minByOrNull { a2 ->
            abs(lerp(valueRange, range, a2) - value)
        }?.let { a1 ->
            lerp(valueRange, range, a1)
        } ?: value
}
