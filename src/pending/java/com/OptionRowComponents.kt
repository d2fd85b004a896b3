/*
 * Draws one tappable row for a category option: a 20dp icon, then its resolved label filling the
 * remaining width, then a trailing chevron when the option is enabled.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun optionRow(
    option: CategoryOptions,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The whole row stays clickable whatever `enabled` is, since `enabled` only controls the
    // chevron, and `heightIn` keeps the row at least 46dp tall while letting long labels grow it.
    Row(
        modifier = Modifier
            .heightIn(min = 46.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services read only the label text.
        Icon(
            ComposeIcons.painter(option.icon),
            null,
            Modifier.size(20.dp),
            AppTheme.colors.iconPrimary
        )
        Spacer(Modifier.width(12.dp))
        // `weight(1f)` makes the label take all the leftover width, which pushes the chevron to
        // the end; `Arrangement.Center` has no visible effect while a child has weight.
        Text(
            ComposeStrings.resolve(option.label),
            Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // Trailing chevron is shown only for enabled options
        if (enabled) {
            Spacer(Modifier.width(8.dp))
            MarketIcons.chevronRight16(Defaults2).Content()
        }
    }
}
