/*
 * Holds the immutable UI state for entering a new phone number, which is replaced by copying
 * rather than mutated.
 */
package com

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The default input is "+" with the cursor collapsed after it, so typing continues past the plus
 * sign.
 */
internal data class EnterNewPhoneNumberState(
    val phoneNumberInput: TextFieldValue = TextFieldValue("+", TextRange(1, 1)),
    val canEditNumber: Boolean = true,
    val loading: Boolean = false,
    val editNumberTimer: String? = null,
    val editNumberError: String = "",
)
