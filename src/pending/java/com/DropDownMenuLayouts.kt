/*
 * Provides drop-down menu building blocks: a popup surface whose scale and alpha follow an
 * expand/collapse transition, and a clickable menu row with fixed size limits. DropDownMenuContent
 * animates from a MutableTransitionState, takes its transform origin from a separate state and
 * scrolls its column. DropDownMenuSurface lays out one item, routing clicks to onDismiss and
 * picking the text color by the enabled flag.
 */
package com

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Layout dimensions of the drop-down menu.
val DropDownItemHeight: Dp = 48.dp
/**
 * Equal to the item height, 48 dp; DropDownMenuSurface uses it as the row's minimum height.
 */
val DropDownTopPadding: Dp = DropDownItemHeight
val DropDownSpacing: Dp = 12.dp
val DropDownSmallSpacing: Dp = 8.dp
val DropDownMinWidth: Dp = 112.dp
val DropDownMaxWidth: Dp = 280.dp

@Composable
internal fun DropDownMenuContent(
    modifier: Modifier,
    state: MutableTransitionState<Boolean>,
    mutableState: MutableState<TransformOrigin>,
    contentStyle: ScrollState,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The transition runs whenever the target of state changes; the two animateFloat values below
    // map true to the expanded values and false to the collapsed ones.
    val menuState = updateTransition(state, "DropDownMenu")

    val scale by menuState.animateFloat(
        transitionSpec = { tween() },
    ) {
        // A collapsed menu draws at 0.8 scale, so a 200 dp wide menu appears 160 dp wide around
        // the transform origin before growing to full size.
        if (it) 1.0f else 0.8f
    }
    val alpha by menuState.animateFloat(
        transitionSpec = { tween() },
    ) {
        if (it) 1.0f else 0.0f
    }

    // In inspection mode the layer uses the target values directly instead of the animated ones,
    // so a preview shows the final expanded or collapsed look.
    val isInspecting = LocalInspectionMode.current

    Surface(
        modifier = Modifier.graphicsLayer {
            val expanded = state.targetState
            scaleX = if (!isInspecting) scale else if (expanded) 1.0f else 0.8f
            scaleY = if (!isInspecting) scale else if (expanded) 1.0f else 0.8f
            this.alpha = if (!isInspecting) alpha else if (expanded) 1.0f else 0.0f
            transformOrigin = mutableState.value
        },
        shape = shape,
        color = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
    ) {
        // Only the Column gets the caller's modifier; it scrolls vertically with contentStyle, so
        // tall menus scroll inside the surface.
        Column(modifier = modifier.verticalScroll(contentStyle), content = content)
    }
}

@Composable
internal fun DropDownMenuSurface(
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    source: MenuItemColors,
    shape: PaddingValues,
) {
    // Clicking an enabled row calls onDismiss with a bounded ripple; sizeIn keeps the row between
    // DropDownMinWidth and DropDownMaxWidth wide and at least 48 dp tall, and the padding values
    // in shape then inset the content.
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = onDismiss,
                interactionSource = null,
                indication = rememberRipple(bounded = true),
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = DropDownMinWidth,
                minHeight = DropDownTopPadding,
                maxWidth = DropDownMaxWidth
            )
            .padding(shape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
            // Enabled rows get source.textColor and disabled ones source.disabledTextColor as the
            // content color for everything in content.
            CompositionLocalProvider(
                LocalContentColor provides if (enabled) source.textColor else source.disabledTextColor,
                content = content,
            )
        }
    }
}
