/*
 * Composables for themed list rows. One row shows a text bullet beside a string, which is either
 * passed in directly or resolved from a resource id. The other shows a subtitle led by a success
 * icon.
 */
package com

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BulletItemRes(stringResId: Int) {
    BulletItem(text = ComposeStrings.resolve(stringResId))
}

@Composable
fun BulletItem(text: String) {
    // Top alignment keeps the bullet beside the first line when the text wraps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The bullet's fixed 16dp width plus the 12dp spacer makes every item's text start at
        // 28dp, so the text of consecutive items lines up.
        ZenlyText(
            text = "•",
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.primary,
            textAlign = TextAlignment(3),
            modifier = Modifier.width(16.dp)
        )
        Spacer(Modifier.width(12.dp))
        ZenlyText(
            text = text,
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.primary
        )
    }
}

@Composable
fun SubtitleItem(stringResId: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MarketIcons.getSuccess16162().Content()
        Spacer(Modifier.width(12.dp))
        ZenlyText(
            text = ComposeStrings.resolve(stringResId),
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.primary
        )
    }
}
