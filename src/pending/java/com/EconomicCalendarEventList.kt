/*
 * Shows calendar events in a lazy column with a time indicator line placed relative to the first
 * event still in the future. The index of that event and a timestamp one calendar day ahead are
 * held as state, and both are keys of a LaunchedEffect. The effect sleeps until the earlier of the
 * two moments, then recomputes them. Writing them restarts the effect. Derived states turn the
 * list position and index into the indicator's offset and its visibility. An Animatable slides the
 * indicator to its new offset after each refresh.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import java.util.Calendar
import kotlin.math.min
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

@Composable
fun EconomicCalendarEventList(
    listState: LazyListState = rememberLazyListState(),
    keyGetter: ImmutableList<CalendarEvent>,
    itemContent: (Long, Long) -> Unit,
    enableSlots: Boolean = false,
    animationComposableContent: (@Composable BoxScope.(Boolean, Int) -> Unit)? = null
) {
    Box(modifier = Modifier.eventListContainer()) {
        // Holds -1 when no event is later than now; getOrNull then yields null, and the effect
        // ends without scheduling another refresh.
        val intState = remember(keyGetter) {
            mutableIntStateOf(keyGetter.indexOfFirst { it.timestamp > System.currentTimeMillis() })
        }
        // Field 5 is Calendar.DATE, so this is the converted timestamp one day ahead; once it
        // passes, the effect refreshes the index and date.
        val mutableLongState2 = remember {
            val calendar = Calendar.getInstance()
            calendar.add(5, 1)
            mutableLongStateOf(CalendarUtils.toTimestamp(calendar))
        }
        // Boolean derived from the list state and current index; it is handed to the list content
        // and to animationComposableContent.
        val currentOverscrollThreshold = remember(keyGetter) {
            derivedStateOf(SlotVisibilityCalculation(animationComposableContent, keyGetter, listState, intState))
        }
        val blockedState = remember { mutableStateOf(false) }

        // Height of a "00:00" time label plus the indicator padding above and below it
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val timeStyle = AppTheme.typography.timeLabel
        // The sum is in pixels and is measured once, since there are no keys; half of it is
        // subtracted from the line offset to centre the indicator on the line.
        val localTextWidthDp = remember {
            textMeasurer.measure("00:00", style = timeStyle).size.height +
                with(density) { (timeIndicatorPadding * 2).roundToPx() }
        }

        // Re-created when the list, index or day timestamp changes, so the derivation sees the
        // current values.
        val firstVisibleWeightedScrollOffset = remember(keyGetter, intState.intValue, mutableLongState2.longValue) {
            derivedStateOf(LineOffsetCalculation(keyGetter, listState, intState, 0))
        }
        // Keyed on the offset's current value, so reading it here recomposes and re-derives the
        // visibility flag whenever the offset moves.
        val previousTimestampChangedThreshold = remember(readFloat(firstVisibleWeightedScrollOffset)) {
            derivedStateOf(DerivedValueLambda(4, firstVisibleWeightedScrollOffset))
        }
        val animatedOffset = remember { Animatable(0f) }

        // Waits until the next event starts or the day changes, then refreshes the current index and date
        LaunchedEffect(keyGetter, intState.intValue, mutableLongState2.longValue) {
            // After a refresh, the animation runs from the offset snapped below to the new one
            // over 600 ms while blockedState keeps the indicator on the animated value.
            if (!animatedOffset.isRunning) {
                animatedOffset.animateTo(firstVisibleWeightedScrollOffset.value, tween(600))
            }

            // Once the animation ends, the indicator follows the live offset again.
            blockedState.value = false

            val event = keyGetter.getOrNull(intState.intValue) ?: return@LaunchedEffect

            // Sleeps until whichever comes first. For example, an event 90 s away and a day mark
            // 3600 s away give 90000 ms; a negative result makes delay return at once.
            val timeUntilNextUpdate = min(
                event.timestamp - System.currentTimeMillis(),
                mutableLongState2.longValue - System.currentTimeMillis()
            )
            delay(timeUntilNextUpdate)

            // Freezes the animated value at the old offset and blocks before the keys change, so
            // the indicator stays put until the restarted effect animates it.
            animatedOffset.snapTo(firstVisibleWeightedScrollOffset.value)
            blockedState.value = true

            // Writing these keyed states cancels this effect and launches a fresh one.
            intState.intValue = keyGetter.indexOfFirst { it.timestamp > System.currentTimeMillis() }

            val calendar = Calendar.getInstance()
            calendar.add(5, 1)
            mutableLongState2.longValue = CalendarUtils.toTimestamp(calendar)
        }

        CompositionLocalProvider(ListLocals.local provides null) {
            // currentOverscrollThreshold is not a key, but it is only re-created when keyGetter
            // changes, and keyGetter is a key.
            val content = remember(
                keyGetter,
                itemContent,
                enableSlots,
                previousTimestampChangedThreshold,
                localTextWidthDp
            ) {
                EventListContent(
                    keyGetter,
                    itemContent,
                    enableSlots,
                    currentOverscrollThreshold,
                    previousTimestampChangedThreshold,
                    localTextWidthDp
                )
            }
            AppLazyColumn(modifier = Modifier.fillMaxSize(), state = listState, content = content)

            if (previousTimestampChangedThreshold.value) {
                val lineOffset = firstVisibleWeightedScrollOffset.value
                val animatedValue = animatedOffset.value
                // With an offset of 300 px and a 40 px label, the indicator is drawn at 280.
                TimeIndicator((if (blockedState.value) animatedValue else lineOffset) - localTextWidthDp / 2)
            }

            // Receives the Box scope, the derived visibility flag and the current event index.
            animationComposableContent?.invoke(this@Box, currentOverscrollThreshold.value, intState.intValue)
        }
    }
}

/**
 * Reading the state's value during composition subscribes the caller to its changes.
 */
fun readFloat(gp: State<Float>): Float {
    return gp.value
}
