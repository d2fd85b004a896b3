package com

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text-only button in the accent colour, for secondary actions ("Forgot password?"); [style]: the link's (the only look). */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, @Suppress("UNUSED_PARAMETER") style: ButtonStyle = ButtonStyle.Link) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = AppTheme.colors.accent, style = AppTheme.typography.body)
    }
}
