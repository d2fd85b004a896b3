/*
 * Shows accent-coloured text that fills its row's width and can be tapped, with a spinner in its
 * place while loading.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A borderless button that is its text alone (a balance to tap); while [loading] a small spinner
 * stands in for the text and clicks are ignored.
 */
@Composable
fun FbsButtonIconOnly(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    alignment: Alignment = Alignment.Center,
) {
    // Order matters here: clip comes before clickable so the ripple stays inside the 8 dp rounded
    // corners, and padding comes after so the 8 dp vertical space counts as tap area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = !loading, onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = alignment,
    ) {
        if (loading) {
            // Spinner and text share the accent colour, so switching between them changes only the
            // shape shown.
            CircularProgressIndicator(Modifier.size(20.dp), color = AppTheme.colors.accent, strokeWidth = 2.dp)
        } else {
            Text(text, color = AppTheme.colors.accent, style = AppTheme.typography.subtitle)
        }
    }
}
