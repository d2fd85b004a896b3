/*
 * Connects composables to a BillingState: BillingContent routes its drawing through state.record
 * while capturing, BillingOverlay composes its content only during a capture, and
 * rememberBillingState builds the state once around a graphics layer and coroutine scope and shows
 * a spinner popup while loading.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.r
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.window.Popup

@Composable
internal fun BillingContent(
    state: BillingState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // drawWithContent replaces normal drawing, so while capturing the content reaches the screen
    // only through what record draws from this scope.
    val finalModifier =
        if (state.isCapturing) {
            // lets the state record what is drawn while capturing
            modifier.drawWithContent { state.record(this) }
        } else {
            modifier
        }

    Box(modifier = finalModifier) {
        content()
    }
}

@Composable
internal fun BillingOverlay(
    state: BillingState,
    content: @Composable () -> Unit,
) {
    // When not capturing, nothing is composed here.
    if (state.isCapturing) {
        Box(modifier = Modifier.c(0)) {
            Box(modifier = Modifier.r(1).drawWithContent { state.record(this) }) {
                content()
            }
        }
    }
}

@Composable
internal fun rememberBillingState(): BillingState {
    val graphicsLayer = rememberGraphicsLayer()
    val coroutineScope = rememberCoroutineScope()
    // Keyless remember keeps the first controller and state across recompositions.
    val captureController = remember { CaptureController(coroutineScope, graphicsLayer) }
    val state = remember { BillingState(captureController) }

    if (state.isLoading) {
        Popup {
            CircularProgressIndicator()
        }
    }

    return state
}
