/*
 * Draws three clickable Compose controls: a labeled button styled from a theme lookup with
 * animated colors, a bordered status badge, and a fully rounded button with an optional trailing
 * icon. Each takes its colors from the enabled flag and AppTheme. The badge and the icon button
 * send each tap through a handler remembered with the inputs it reads as keys, which calls one of
 * two callbacks depending on enabled. The labeled button responds whenever onClick is non-null.
 */
package com

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun showLabeledButton(
    text: String,
    onClick: (() -> Unit)?,
    textStyle: x03 = AppTheme.typography.button,
    enabled: Boolean = false,
    icon: ComposableContentFunction<RowScope>? = null,
    iconSpec: IconSpec? = null,
) {
    val buttonStyle = resolveStyle(AppTheme.styles, LabeledButtonStyle.Default)
    // Enabled selects the selected color variants, and animateColorAsState fades to the new color
    // when enabled flips rather than switching at once.
    val containerColor by animateColorAsState(
        if (enabled) buttonStyle.selectedContainerColor() else buttonStyle.containerColor()
    )
    val contentColor by animateColorAsState(
        if (enabled) buttonStyle.selectedContentColor() else buttonStyle.contentColor()
    )

    val buttonShape = buttonStyle.shape
    // Only borderless styles are supported
    if ((if (enabled) buttonStyle.selectedBorder else buttonStyle.border) != NoBorder) {
        // The border checked is the one for the current state, so a style with a border only on
        // its selected variant fails only while enabled is true.
        throw UnsupportedBorderException(0)
    }

    // Clip comes before background and clickable, so the fill and the press ripple follow the
    // style's shape. Clickable is turned off only when onClick is null, whatever enabled is, and
    // heightIn keeps the row at least 40dp tall.
    Row(
        modifier = Modifier
            .clip(buttonShape)
            .background(containerColor)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .heightIn(min = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 10dp leading gap pairs with the 10dp trailing spacer in the inner row, so both ends
        // are padded alike.
        Spacer(modifier = Modifier.width(10.dp))

        if (icon != null) {
            icon.invoke(this)
        }

        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = 6.dp,
                vertical = 8.dp
            ),
            color = contentColor,
            style = textStyle
        )

        // Grouping the optional icon with the trailing spacer keeps the 10dp end gap even when
        // iconSpec is null.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (iconSpec != null) {
                // The icon gets the same animated contentColor as the text, so both fade together.
                iconSpec.Content(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .size(24.dp),
                    color = contentColor
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}

@Composable
fun showStatusBadge(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
) {
    // onLongClick and selected are not used; a no-op handler takes the place of onLongClick
    val onSelectedClick: () -> Unit = remember { {} }

    // Enabled gives accent text inside a 2dp accent border, otherwise primary text inside a 1dp
    // stroke border. The background stays the surface color in both states, so only the text and
    // the border show the state.
    val (textColor, borderColor, borderThickness) = if (enabled) {
        Triple(
            AppTheme.colors.accent,
            AppTheme.colors.accent,
            2.dp
        )
    } else {
        Triple(
            AppTheme.colors.textPrimary,
            AppTheme.colors.stroke,
            1.dp
        )
    }
    val backgroundColor = AppTheme.colors.surface

    val badgeShape = RoundedCornerShape(12.dp)

    // onSelectedClick is remembered without keys and never changes, so only enabled and onClick
    // are keys. With enabled true a tap runs the empty handler, otherwise it calls onClick.
    val clickAction = remember(enabled, onClick) {
        { if (enabled) onSelectedClick() else onClick() }
    }

    // Clip, background and border share one 12dp shape, so the fill, the outline drawn over it and
    // the ripple all have the same rounded corners.
    Box(
        modifier = Modifier
            .clip(shape = badgeShape)
            .background(backgroundColor)
            .border(
                width = borderThickness,
                color = borderColor,
                shape = badgeShape
            )
            .clickable(onClick = clickAction),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 12.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text, color = textColor, style = AppTheme.typography.body)
        }
    }
}

@Composable
fun showIconButton(
    text: String,
    enabled: Boolean,
    icon: A52? = null,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
) {
    // The Triple is read as content, background and icon colors. Enabled uses onAccent on accent,
    // otherwise primary text sits on the secondary surface with a secondary-tone icon.
    val (contentColor, backgroundColor, iconColor) = if (enabled) {
        Triple(AppTheme.colors.onAccent, AppTheme.colors.accent, AppTheme.colors.onAccent)
    } else {
        Triple(AppTheme.colors.textPrimary, AppTheme.colors.surfaceSecondary, AppTheme.colors.textSecondary)
    }

    val buttonShape = RoundedCornerShape(percent = 100)

    // enabled, onClick and onLongClick are all keys, so new lambdas are picked up at once.
    // When enabled, a tap calls onLongClick and does nothing if it is null.
    val clickAction = remember(enabled, onClick, onLongClick) {
        { if (enabled) onLongClick?.invoke() else onClick() }
    }

    // Padding comes before clickable, so only the area inside the 10dp by 8dp margin reacts to
    // taps. The null indication means presses show no ripple.
    Row(
        modifier = Modifier
            .clip(shape = buttonShape)
            .background(color = backgroundColor)
            .padding(
                horizontal = 10.dp,
                vertical = 8.dp
            )
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = clickAction,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = contentColor,
            style = AppTheme.typography.button
        )
        // The 6dp spacer is added only with an icon, so text-only buttons end right after their
        // padding.
        if (icon != null) {
            Spacer(modifier = Modifier.width(6.dp))
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconColor
            )
        }
    }
}
