/*
 * Lays out a trading info sheet as a full-width column with 16dp side padding: the title, an 8dp
 * gap, then the description in the secondary text colour. Both parameters are string resource ids,
 * resolved through stringResource.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A trading info sheet: the [title] string above the [description] string. */
@Composable
fun TradingInfoContent(title: Int, description: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = stringResource(title), typography = AppTheme.typography.title)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(description),
            textColor = AppTheme.colors.textSecondary,
            typography = AppTheme.typography.body,
        )
        // The trailing 24dp spacer leaves empty space below the description at the bottom of the
        // sheet.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
