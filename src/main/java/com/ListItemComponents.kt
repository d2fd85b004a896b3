package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The app's list rows. */
object ListItemComponents {
    /** A tappable row: [icon], [title] and, when given, [description] under it. */
    @Composable
    fun ListItem(
        title: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null,
        icon: FbsIcon? = null,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.surfaceVariant)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                icon(modifier = Modifier.size(24.dp))
                Spacer(modifier = Modifier.size(12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, textColor = AppTheme.colors.primaryText, typography = AppTheme.typography.bodyMedium)
                if (description != null) {
                    Text(text = description, textColor = AppTheme.colors.secondaryText, typography = AppTheme.typography.caption)
                }
            }
        }
    }
}
