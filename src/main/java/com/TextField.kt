/*
 * Draws a single-line outlined field in the theme's body style, with an optional error caption
 * under it, stacked in a column that takes the caller's modifier. One non-empty error string turns
 * on the field's error look and shows the caption, so the two always agree.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The app's labelled text field; a non-empty [errorText] marks the field as wrong and is shown
 * under it.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    errorText: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTag: String = "",
    errorTestTag: String = "",
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
) {
    // The caller's modifier sizes the column, not the field; the field always fills the column's
    // width.
    Column(modifier) {
        // Keyboard type, IME action and capitalization are packed into one KeyboardOptions, while
        // keyboardActions decides what the IME action does.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().testTag(testTag),
            label = { Text(label) },
            isError = errorText.isNotEmpty(),
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = keyboardActions,
            textStyle = AppTheme.typography.body,
        )
        // This is the same test as isError above: an empty errorText hides the caption and clears
        // the error look, while a text such as "Required" shows under the field in the theme's
        // negative colour.
        if (errorText.isNotEmpty()) {
            // A 4dp top gap separates the caption from the field, and errorTestTag lets tests find
            // it.
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 4.dp).testTag(errorTestTag),
                color = AppTheme.colors.negative,
                style = AppTheme.typography.caption,
            )
        }
    }
}
