package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One step of a numbered list: [number] in a circle of [color], then the optional [title] and the
 * [text]. [numberColor] is the number's colour as an ARGB value (0 for the one on the
 * accent).
 */
@Composable
fun NumberedStep(
    modifier: Modifier?,
    number: String,
    color: Color,
    numberColor: Long,
    title: String?,
    text: String,
) {
    Row(
        modifier = modifier ?: Modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(24.dp).background(color, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = number,
                color = if (numberColor == 0L) AppTheme.colors.onAccent else Color(numberColor.toInt()),
                style = AppTheme.typography.caption,
            )
        }
        Column {
            if (title != null) {
                Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle)
            }
            Text(text = text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
    }
}
