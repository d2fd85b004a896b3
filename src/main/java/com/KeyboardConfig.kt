package com

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The keyboards the app's text fields ask for. */
enum class KeyboardKind(val type: KeyboardType) {
    Text(KeyboardType.Text),
    Number(KeyboardType.Decimal),
    Phone(KeyboardType.Phone),
    Email(KeyboardType.Email),
    Password(KeyboardType.Password),
}

/** A text field's keyboard: its kind and the action key. */
class KeyboardConfig(val kind: KeyboardKind, val imeAction: ImeAction = ImeAction.Done) {
    val options: KeyboardOptions
        get() = KeyboardOptions(keyboardType = kind.type, imeAction = imeAction)
}
