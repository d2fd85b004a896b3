package com

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How a [TextLink] is drawn: Compact is the bare text, for a link inside a message. */
enum class TextLinkStyle { Compact }

/** [text] as a link (in the accent colour) that runs [onClick] when tapped. */
@Composable
fun TextLink(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: TextLinkStyle = TextLinkStyle.Compact) {
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = AppTheme.colors.accent,
        style = AppTheme.typography.body,
    )
}
