package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A one-value input field with a placeholder, the keyboard of [inputConfig], and [error] shown
 * under it (red outline) when not empty. [tag] and [errorTag] are the test tags of the field and
 * of its error text.
 */
@Composable
fun ExpandableField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    error: String = "",
    inputConfig: KeyboardConfig = KeyboardConfig(KeyboardKind.Text),
    maxLines: Int = 1,
    tag: String = "",
    errorTag: String = "",
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().testTag(tag),
        placeholder = { Text(placeholder, color = AppTheme.colors.textSecondary) },
        isError = error.isNotEmpty(),
        supportingText = if (error.isNotEmpty()) {
            { Text(error, Modifier.padding(top = 2.dp).testTag(errorTag), color = AppTheme.colors.negative) }
        } else {
            null
        },
        keyboardOptions = inputConfig.options,
        maxLines = maxLines.coerceAtLeast(1),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = AppTheme.colors.accent,
            cursorColor = AppTheme.colors.accent,
        ),
    )
}
