package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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

/**
 * The same field as the partner-attachment sheet calls it: [labelName] is the field's label,
 * [supportingText] the error under it (red outline) when not empty.
 */
@Composable
fun ExpandableField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    labelName: String,
    supportingText: String = "",
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.fillMaxWidth(),
        label = { Text(labelName) },
        isError = supportingText.isNotEmpty(),
        supportingText = if (supportingText.isNotEmpty()) {
            { Text(supportingText, Modifier.padding(top = 2.dp), color = AppTheme.colors.negative) }
        } else {
            null
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = AppTheme.colors.accent,
            cursorColor = AppTheme.colors.accent,
        ),
    )
}
