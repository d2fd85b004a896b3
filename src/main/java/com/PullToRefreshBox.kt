/*
 * Wraps content in a pull-to-refresh container that slides the whole content down by an indicator
 * offset and draws a refresh indicator above it. While the Material pull state is idle, the offset
 * follows the finger. Once state animations end, an animatable settles the offset at the threshold
 * or at zero. Changes to isRefreshing drive those state animations.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    val threshold = PullToRefreshDefaults.PositionalThreshold
    // The threshold is converted to pixels once, so the fraction-to-offset maths below works in
    // pixels.
    val thresholdPx = with(LocalDensity.current) { threshold.toPx() }
    val state = rememberPullToRefreshState()
    val coroutineScope = rememberCoroutineScope()
    val indicatorOffset = remember(coroutineScope) { IndicatorOffsetState(coroutineScope) }
    val pullOffset = remember { mutableFloatStateOf(0f) }

    LaunchedEffect(state.distanceFraction) {
        // For example, a fraction of 0.5 with an 80px threshold gives a 40px pull offset.
        pullOffset.floatValue = state.distanceFraction * thresholdPx
    }
    LaunchedEffect(state.isAnimating) {
        if (!state.isAnimating) {
            // Snapping first makes the settle animation start from where the finger left the
            // indicator rather than from an old animatable value.
            indicatorOffset.animatable.snapTo(indicatorOffset.offset.floatValue)
            indicatorOffset.animatable.animateTo(if (isRefreshing) thresholdPx else 0f)
        }
    }
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            state.animateToThreshold()
        } else {
            indicatorOffset.animatable.stop()
            state.animateToHidden()
        }
    }

    // While nothing animates, the indicator follows the finger directly
    if (!state.isAnimating) {
        val offset = pullOffset.floatValue
        if (!indicatorOffset.animatable.isRunning) {
            // A running settle animation takes priority over the raw pull offset.
            indicatorOffset.offset.floatValue = offset
        }
    }

    // Clipping hides the indicator while it sits above the top edge.
    var boxModifier = modifier.clipToBounds()
    if (enabled) {
        // Gesture handling is attached only when enabled; the offset and indicator logic still run
        // either way.
        boxModifier = boxModifier.pullToRefresh(
            isRefreshing = isRefreshing,
            state = state,
            threshold = threshold,
            onRefresh = onRefresh,
        )
    }

    Box(modifier = boxModifier.graphicsLayer { translationY = indicatorOffset.offset.floatValue }) {
        content()
        // Shifting the indicator up by its own height parks it just above the content, so it only
        // comes into view as the offset grows.
        Box(
            modifier = Modifier
                .size(88.dp)
                .align(Alignment.TopCenter)
                .graphicsLayer { translationY = indicatorOffset.offset.floatValue - size.height },
            contentAlignment = Alignment.Center,
        ) {
            // Keeps looping while refreshing or settling, plays once otherwise
            RefreshIndicator(iterations = if (!isRefreshing && !state.isAnimating) 1 else 1000)
        }
    }
}
