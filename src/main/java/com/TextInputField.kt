package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

/** A form's text field whose words are capitalized as [capitalization] says; a non-empty [error] is shown under it. */
@Composable
fun TextInputField(
    value: String,
    label: String,
    error: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    errorText = error,
    imeAction = imeAction,
    capitalization = capitalization,
)
