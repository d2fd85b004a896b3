/*
 * Renders a label and value row: a string-resource label, with an optional description line below
 * it, sits on the left and an end-aligned value text sits on the right, both vertically centered.
 * Label and value have their own style and color parameters, while the description always uses the
 * secondary text color and the small body style.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LabeledTextRow(
    text: Int,
    textStyle: TextStyle = AppTheme.typography.bodyM,
    textColor: Color = AppTheme.colors.textSecondary,
    description: String? = null,
    descriptionContent: (@Composable () -> Unit)? = null,
    value: String,
    valueTextStyle: TextStyle = AppTheme.typography.bodyM,
    valueTextColor: Color = AppTheme.colors.textPrimary,
    emphasizeValue: Boolean = false,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The weight lets the label column take all width the value does not need, so the value
        // keeps its natural width at the trailing edge.
        Column(modifier = Modifier.weight(1f, fill = true)) {
            AppText(
                text = stringResource(text),
                color = textColor,
                style = textStyle,
            )

            if (description != null) {
                Row {
                    AppText(
                        text = description,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.bodyS,
                    )

                    // descriptionContent is drawn only inside the description row, so it is
                    // dropped whenever description is null, even if a lambda is passed.
                    if (descriptionContent != null) {
                        Spacer(modifier = Modifier.size(4.dp))
                        descriptionContent()
                    }
                }
            }
        }

        AppText(
            text = value,
            color = valueTextColor,
            textAlign = TextAlign.End,
            style = if (emphasizeValue) valueTextStyle.emphasized() else valueTextStyle,
        )
    }
}
