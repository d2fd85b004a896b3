package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The email address field of a form; a non-empty [error] is shown under it. */
@Composable
fun EmailField(
    text: String,
    label: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    error: String = "",
    keyboardType: KeyboardType = KeyboardType.Email,
    imeAction: ImeAction = ImeAction.Default,
    testTag: String = "",
) = InputField(
    value = text,
    onValueChange = onValueChanged,
    modifier = modifier,
    label = label,
    error = error,
    imeAction = imeAction,
    keyboardType = keyboardType,
    testTag = testTag,
)
