/*
 * Draws a full-width rounded message card whose colours and leading icon come from a
 * TextColorStyle, with the text beside the icon and an optional link below it.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
internal fun MessageText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextColorStyle,
    tag: String = "",
    onClick: () -> Unit = { },
) {
    // Clip comes before background so the fill follows the 12dp rounded corners, and padding after
    // background keeps the inner space coloured.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(style.backgroundColor)
            .padding(12.dp)
    ) {
        Row {
            style.icon.Content()
            // Sits 8dp right of the icon and is centred vertically against it.
            Column(modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically)) {
                Text(
                    text = text,
                    style = AppTheme.typography.body,
                )
                // An empty tag means no spacer and no link, so onClick can never be triggered in
                // that case.
                if (tag.isNotEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    TextLink(tag, onClick, style = TextLinkStyle.Compact)
                }
            }
        }
    }
}
