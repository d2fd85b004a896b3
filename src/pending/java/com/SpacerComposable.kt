/*
 * Emits a content-free layout measured by SpacerLayoutPolicy under the given modifier.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout

@Composable
fun SpacerComposable(modifier: androidx.compose.ui.d) {
    Layout(measurePolicy = SpacerLayoutPolicy, modifier = modifier)
}
