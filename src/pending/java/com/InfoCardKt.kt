/*
 * Draws a rounded, bordered card with a one-line title and an optional subtitle, plus a label
 * badge and a hint chip below it. Tapping the card sets a remembered flag that opens a
 * scale-editing dialog, and the dialog's close callback clears it. One stepper state is shared by
 * the dialog and its ScaleEditScreen. That state is built from the scale bounds, the step range
 * and onDismiss wrapped in ScaleStepFilter.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun InfoCard(
    title: String,
    subtitle: String,
    onSelect: (Long?) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (Long) -> Boolean,
    hint: String = "",
    label: String,
    isEnabled: Boolean = true,
    tag: String = "",
    minimumScale: Long?,
    maximumScale: Long?,
    stepRange: IntRange,
) {
    // Disabled cards drop the border; otherwise a non-empty label picks the accent colour, e.g.
    // label "New" gives accent while "" gives the faint primary outline.
    val borderColor = when {
        !isEnabled -> Color.Transparent
        label.isNotEmpty() -> AppTheme.colors.accent
        else -> AppTheme.colors.primaryOpacity15
    }

    // Only the disabled state gets a fill; both enabled branches stay transparent.
    val backgroundColor = when {
        !isEnabled -> AppTheme.colors.backgroundRestricted
        label.isNotEmpty() -> Color.Transparent
        else -> Color.Transparent
    }

    // Remembered so the dialog stays open across recompositions.
    var isScaleEditMode by remember { mutableStateOf(false) }

    if (isScaleEditMode) {
        // Remembered inside the if, so this state is dropped when the dialog closes and rebuilt
        // the next time it opens.
        val state = rememberScaleStepperState(
            minimumScale,
            maximumScale,
            stepRange,
            ScaleStepFilter(onDismiss),
        )
        // Giving the one state object to both the dialog and its content keeps them on the same
        // stepper values; the second argument clears the flag to close the dialog.
        ScaleEditDialog(
            onSelect,
            { isScaleEditMode = false },
            state,
        ) {
            ScaleEditScreen(state = state)
        }
    }

    Column(modifier = modifier) {
        // Clipping before background and clickable keeps the fill and the ripple inside the 12 dp
        // corners; padding after clickable keeps the whole width tappable.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                .clickable { isScaleEditMode = true }
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier.defaultMinSize(minHeight = 56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text the space left by the trailing icon, so a long title
                // ellipsizes rather than pushing the icon out.
                Column(
                    modifier = Modifier.weight(1f)
                ) {

                    Text(
                        title,
                        color = AppTheme.colors.primaryMain,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (subtitle.isEmpty().not()) {
                            // A title with a subtitle below takes the label style; on its own it
                            // uses the caption style.
                            AppTheme.typography.labelLMedium
                        } else {
                            AppTheme.typography.captionM
                        }
                    )

                    // The testTag exists only when subtitle text is shown.
                    if (subtitle.isEmpty().not()) {
                        Text(
                            subtitle, modifier = Modifier.testTag(tag),
                            style = AppTheme.typography.captionM
                        )
                    }
                }

                Icons.MoreVertical.Icon()
            }
        }

        // Unscoped AnimatedVisibility, not the ColumnScope variant
        androidx.compose.animation.AnimatedVisibility(visible = label.isNotEmpty() && isEnabled) {
            // Shown only for an enabled card with a label, the same case that gets the accent
            // border.
            Box(
                modifier = Modifier
                    .wrapContentSize(Alignment.TopEnd)
                    .background(
                        AppTheme.colors.success.forest,
                        MaterialTheme.shapes.medium
                    )
            ) {
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(AppTheme.dimensions.sizeXS),
                    style = AppTheme.typography.labelXSmall
                )
            }
        }

        // Unlike the badge, the hint chip ignores isEnabled; it shares the green background but
        // uses white caption text.
        androidx.compose.animation.AnimatedVisibility(visible = hint.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .wrapContentSize(Alignment.TopEnd)
                    .background(
                        AppTheme.colors.success.forest,
                        MaterialTheme.shapes.medium
                    )
            ) {
                Text(
                    text = hint,
                    modifier = Modifier
                        .padding(AppTheme.dimensions.sizeXS),
                    style = AppTheme.typography.captionM,
                    color = ColorUtils.White
                )
            }
        }
    }
}
