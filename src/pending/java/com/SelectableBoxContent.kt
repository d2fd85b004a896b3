/*
 * Composable body for a selectable surface. It sets a minimum interactive size, adjusts the color
 * for the given elevation, and applies the shape, border and padding. It then makes the box
 * selectable with a ripple indication. The checked value drives the selected state, and onClick is
 * wired only through selectable together with enabled.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class SelectableBoxContent(
    val modifier: Modifier,
    val shape: SurfaceShape,
    val color: Long,
    val elevation: Float,
    val border: SurfaceBorder?,
    val checked: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val padding: Float,
    val content: ComposableBlock,
) {

    @Composable
    operator fun invoke() {
        val interactiveModifier = modifier.then(MinimumInteractiveModifier)
        val backgroundColor = surfaceColorAtElevation(color, elevation)
        // Padding arrives in dp and is converted to pixels with the current screen density before
        // it is passed to surface.
        val paddingPx = LocalScreenDensity.current.dpToPx(padding)
        val surfaceModifier = interactiveModifier.surface(shape, backgroundColor, border, paddingPx)
        val indication = rippleIndication()
        // propagateMinConstraints passes the incoming minimum size down to the content, so the
        // content is at least as large as the box's minimum.
        Box(
            modifier = surfaceModifier.selectable(
                selected = checked,
                interactionSource = null,
                indication = indication,
                enabled = enabled,
                role = null,
                onClick = onClick,
            ),
            propagateMinConstraints = true,
        ) {
            content.invoke(currentComposer, 0)
        }
    }
}
