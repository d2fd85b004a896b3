package com

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/** The app's text field under the name the auth forms use; a non-empty [error] is shown under it. */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    error: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    errorTestTag: String = "",
    tag: String = testTag,
    errorTag: String = errorTestTag,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    errorText = error,
    keyboardType = keyboardType,
    imeAction = imeAction,
    keyboardActions = keyboardActions,
    visualTransformation = visualTransformation,
    testTag = tag,
    errorTestTag = errorTag,
)
