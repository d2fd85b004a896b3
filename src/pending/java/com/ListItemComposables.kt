/*
 * Compose rows that show a PriceAlert as a title above a secondary line made of an optional inline
 * icon, an optional label and a formatted value. LabelledValueText builds that text column.
 * WeightedClickableRow places the column beside a close icon that calls onClick, and PaddedRow
 * shows the column alone on a padded item background.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun WeightedClickableRow(
        row: LayoutScope, item: PriceAlert, onClick: () -> Unit) {
    Row(row.itemModifier(Modifier).background(color = AppTheme.colors.cardBackground,
            shape = RoundedCornerShape(16.dp))
            .padding(start = 12.dp,
                    top = 12.dp,
                    bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width left after the icon, so the icon keeps its size
        // at the end of the row.
        LabelledValueText(item,
                modifier = Modifier.weight(1f))

        // Order matters here: the end padding lies outside the clipped, clickable area, while the
        // trailing 8dp padding lies inside it and enlarges the circular touch target and ripple.
        AppIcons.inputClose.Content(
                modifier = Modifier
                        .padding(end = 4.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onClick)
                        .padding(8.dp))
    }
}

@Composable
fun LabelledValueText(
        item: PriceAlert, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(text = item.title, color = AppTheme.colors.primaryText, style = AppTheme.typography.titleStyle)

        Spacer(modifier = Modifier.height(4.dp))

        val details = item.details
        val icon = details.icon
        val text = buildAnnotatedString {
            if (icon != null) {
                // icon.first is the inline content id, and mapOf(it) below builds the
                // inlineContent map from the same pair, so the placeholder and its content share
                // one id.
                appendInlineContent(icon.first, "\ufffd")
                append(" ")
            }
            if (details.showLabel) {
                append(item.label)
                // With showLabel the line reads label, bullet, then value text; a label of Price
                // gives "Price • " before the formatted value.
                append(" \u2022 ")
            }
            // textRes is a format string resource that takes item.value as its argument.
            append(stringResource(details.textRes, item.value))
        }
        Text(text = text,
                color = AppTheme.colors.secondaryText,
                inlineContent = icon?.let { mapOf(it) } ?: emptyMap(),
                style = AppTheme.typography.bodyStyle)
    }
}

@Composable
fun PaddedRow(row: LayoutScope,
              item: PriceAlert) {
    LabelledValueText(item = item,
            modifier = row.itemModifier(row.baseModifier()).itemBackground().padding(16.dp,
                    12.dp))
}
