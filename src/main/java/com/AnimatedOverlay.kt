/*
 * Fades a full-screen overlay in from transparent to the theme's overlay colour once it first
 * enters the composition.
 */
package com

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The dimmed overlay a screen fades to while it is being closed. */
@Composable
fun AnimatedOverlay(modifier: Modifier = Modifier) {
    // Starts false so the first frame draws at alpha 0. The later flip gives animateFloatAsState a
    // change to animate.
    val shown = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) { shown.value = true }
    val alpha by animateFloatAsState(targetValue = if (shown.value) 1f else 0f, label = "overlay")
    // alpha comes before background in the chain, so the overlay colour is drawn at the animated
    // opacity.
    Box(modifier = modifier.fillMaxSize().alpha(alpha).background(AppTheme.colors.overlay))
}
