/*
 * Settings card composable: a full-width rounded row whose tap runs onClick only while serverState
 * is Enabled. It shows an optional leading icon, a title with an optional action icon, an optional
 * secondary line, and an optional trailing arrow.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
internal fun LabeledActionCard(
    text: String,
    modifier: Modifier = Modifier,
    assetType: TextStyle = AppTheme.typography.title,
    onClick: () -> Unit,
    placeholder: String = "",
    icon: AppIcon? = null,
    onIconClick: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.cardBackground,
    placeholderEnabled: Boolean = true,
    serverState: ActionState = ActionState.Enabled
) {
    // Modifier order matters here. The clip comes before the background so the fill is rounded.
    // The clickable sits outside the padding, so the whole 20 dp inset area is tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color = backgroundColor)
            .clickable(enabled = serverState == ActionState.Enabled) {
                onClick()
            }
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // The loading indicator appears only in place of an icon. Without an icon, Loading
                // shows nothing but still disables the tap.
                if (serverState == ActionState.Loading) {
                    LoadingIndicator(modifier = Modifier.padding(2.dp))
                } else {
                    icon.Icon(modifier = Modifier.size(44.dp))
                }
                Spacer(modifier = Modifier.width(12.dp))
            }

            // The weight of 1f lets the text column take the leftover width, which pushes the
            // trailing arrow to the end.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextComponents.Label(
                        text = text,
                        color = AppTheme.colors.textPrimary,
                        textStyle = assetType
                    )
                    // The action icon and its gap appear only when a handler is supplied. Its tap
                    // is separate from the card's onClick.
                    if (onIconClick != null) {
                        Spacer(modifier = Modifier.width(8.dp))
                        ClickableBox.Icon(onClick = onIconClick)
                    }
                }

                // An empty placeholder, the default, drops the secondary line entirely.
                if (placeholder.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    TextComponents.Label(
                        text = placeholder,
                        color = AppTheme.colors.textSecondary,
                        textStyle = AppTheme.typography.subtitle
                    )
                }
            }

            // This flag controls only the trailing arrow, not the placeholder text.
            if (placeholderEnabled) {
                Spacer(modifier = Modifier.width(12.dp))
                AppIcons.TrailingArrow.Icon()
            }
        }
    }
}
