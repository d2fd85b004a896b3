package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/** The app's text field with [placeholder] as its label and [errorText] under it (the [TextField]). */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    errorText: String = "",
    error: String = errorText,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = placeholder,
    errorText = error,
    keyboardType = keyboardType,
    visualTransformation = visualTransformation,
)

/** A text-only button (the [LinkButton]). */
@Composable
fun AppTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = LinkButton(text, onClick, modifier)
