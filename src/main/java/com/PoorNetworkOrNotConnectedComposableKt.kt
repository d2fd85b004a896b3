/*
 * Shows a swipe-to-dismiss box with empty content. After any swipe away from Settled, it drops the
 * box behind its siblings for three seconds and then resets it. When the composable leaves
 * composition, it records an INFO breadcrumb in Sentry.
 */
package com

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@Composable
fun PoorNetworkOrNotConnected() {
    // Keyed on Unit, so the effect is set up once per entry into composition, and the breadcrumb
    // is added only when the composable is removed.
    DisposableEffect(Unit) {
        onDispose {
            val breadcrumb = Breadcrumb()
            breadcrumb.level = SentryLevel.INFO
            breadcrumb.category = "network"
            breadcrumb.message = "PoorNetworkOrNotConnected hidden"
            Sentry.addBreadcrumb(breadcrumb)
        }
    }
    val state = rememberSwipeToDismissBoxState()
    val zIndex = remember { mutableFloatStateOf(0f) }
    // The effect restarts whenever currentValue changes. reset() returns the state to Settled,
    // which restarts the effect, and the restarted effect exits at the check below. If the
    // composable leaves composition during the delay, the coroutine is cancelled and the z-index
    // stays at -1.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == SwipeToDismissBoxValue.Settled) return@LaunchedEffect
        // Keep the dismissed box behind other content, then bring it back after a delay.
        zIndex.floatValue = -1f
        delay(3.seconds)
        zIndex.floatValue = 0f
        state.reset()
    }
    SwipeToDismissBox(
        state = state,
        backgroundContent = {},
        modifier = Modifier.zIndex(zIndex.floatValue),
    ) {
    }
}
