package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

/**
 * A [PointerInputEventHandler] that, for each gesture, waits for a press and its release and checks
 * whether the press landed within [tapThreshold] pixels of a tick mark.
 *
 * When the gesture ends with a release and a tick matched, both pointer changes are consumed and
 * [onValueChange] is invoked with `startOffset.value + tickFraction * trackWidth`.
 *
 * Properties:
 * - [reversed]: When true, the slider track direction is inverted (right-to-left). The tap position and
 *   the tick positions are both measured from the right edge before computing distance.
 * - [tickFractions]: Normalized fractional positions (0.0–1.0) of all tick marks along the track.
 * - [onValueChange]: Callback invoked with the value of the matched tick.
 * - [tapThreshold]: Maximum pixel distance from a tick mark to still treat tap as significant.
 * - [startOffset]: Value added to the scaled tick fraction.
 * - [trackWidth]: Factor the tick fraction is scaled by.
 */
class SliderTapHandler(
    private val reversed: Boolean,
    private val tickFractions: List<Float>,
    private val onValueChange: (Float) -> Unit,
    private val tapThreshold: Float,
    private val startOffset: State<Float>,
    private val trackWidth: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = forEachGesture {
        awaitPointerEventScope {
            // Down is awaited on the Main pass so children see the press first.
            val down = awaitFirstDown(pass = PointerEventPass.Main)
            val tapPosition = if (reversed) {
                // For a reversed track the tap is measured from the right edge: width 300 and tap
                // at 60 gives 240.
                size.width - down.position.x
            } else {
                down.position.x
            }
            var matchedFraction: Float? = null

            // Every tick is checked without stopping, so when several fall within tapThreshold the
            // last one in list order wins.
            tickFractions.forEachIndexed { _, tickFraction ->
                val tickXPosition = if (reversed) {
                    // Measured from the right edge like the tap: fraction 0.2 on width 300
                    // sits 60 from the right edge.
                    tickFraction // Reversed (RTL) ticks are drawn from the right edge
                } else {
                    tickFraction
                } * size.width

                val isTapNearTick = abs(tickXPosition - tapPosition) <= tapThreshold

                if (isTapNearTick) {
                    // The unmirrored fraction is used, so the value does not depend on direction:
                    // start 10, fraction 0.5, width 200 gives 110.
                    val tickAbsoluteValue = startOffset.value + tickFraction * trackWidth
                    matchedFraction = tickAbsoluteValue
                }
            }
            val up = waitForUpOrCancellation(pass = PointerEventPass.Main)
            val value = matchedFraction
            // A cancelled gesture or a press far from every tick leaves events unconsumed and sets
            // no value.
            if (up != null && value != null) {
                down.consume()
                up.consume()
                onValueChange(value)
            }
        }
    }
}
