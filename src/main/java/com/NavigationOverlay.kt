package com

import androidx.compose.runtime.Composable

/**
 * The layer over the main activity's screens. The dialogs and bottom sheets are drawn by the
 * navigation host itself, so this layer draws nothing of its own.
 */
@Composable
fun NavigationOverlay(components: BaseMainActivity.AppComponents) {
}
