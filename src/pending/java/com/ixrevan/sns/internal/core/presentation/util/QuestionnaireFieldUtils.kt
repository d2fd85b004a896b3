/*
 * Maps a questionnaire field's FieldType to a validity check, a localized error message and
 * EditText input settings. isValidInput decides validity. getValidationMessage adds the required
 * check and looks up message text in a caller-supplied map. applyInputFilterAndType configures an
 * EditText, using getInputType for every type except MaxLength.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import com.ixrevan.sns.internal.core.presentation.screen.base.FieldValidators
import com.ixrevan.sns.internal.features.data.model.common.FieldType

internal fun FieldType?.isValidInput(input: String?): Boolean {
    // A null type or null/blank input counts as valid. The required check is handled by
    // getValidationMessage.
    if (this == null || input.isNullOrBlank()) return true
    return when (this) {
        is FieldType.Min -> (input.toDoubleOrNull() ?: 0.0) >= value()
        is FieldType.Max -> (input.toDoubleOrNull() ?: 0.0) <= value()
        is FieldType.MaxLength -> input.length <= value()
        is FieldType.MinLength -> input.length >= value()
        is FieldType.Format -> FieldValidators.validate(input)
        is FieldType.Custom -> FieldValidators.validate(input)
        is FieldType.DigitsOnly -> TextUtils.isDigitsOnly(input)
        is FieldType.Range -> range().contains(input.toDoubleOrNull())
        is FieldType.LettersOnly -> isLettersOnly(input)
        is FieldType.Pattern -> input.matches(Regex(value()))
        is FieldType.Phone -> PhoneNumberUtils.isGlobalPhoneNumber(input)
        is FieldType.Any -> true
    }
}

/**
 * Space characters are allowed too, so "Ann Lee" passes but "Ann-Lee" fails.
 */
internal fun isLettersOnly(name: String): Boolean = name.all { it.isLetter() || Character.isSpaceChar(it) }

internal fun FieldType?.getValidationMessage(
    strings: Map<String, String>,
    input: String?,
    required: Boolean?
): String {
    return when {
        // Only a non-null blank input gets the required message. Null input skips it, is valid,
        // and yields "".
        required == true && input != null && input.isBlank() -> {
            // A missing key produces an empty message.
            strings["sns_quiestionnaire_field_isRequired"].orEmpty()
        }
        !isValidInput(input) -> {
            strings["sns_quiestionnaire_field_isNotValid"].orEmpty()
        }
        else -> ""
    }
}

internal fun FieldType?.applyInputFilterAndType(editText: EditText?): Unit? {
    return when (this) {
        is FieldType.MaxLength -> {
            // MaxLength only sets the length filter and leaves the current inputType unchanged.
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value()))
            editText?.filters = filters
        }
        else -> {
            // Clears any earlier length filter. When getInputType returns null, inputType is left
            // as it was.
            editText?.filters = arrayOf()
            getInputType()?.let { editText?.inputType = it }
        }
    }
}

internal fun FieldType?.getInputType(): Int? {
    return when {
        this is FieldType.Max || this is FieldType.Min || this is FieldType.Range -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL or InputType.TYPE_NUMBER_FLAG_DECIMAL
        this is FieldType.DigitsOnly -> InputType.TYPE_CLASS_NUMBER
        this is FieldType.Format || this is FieldType.Custom -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        this is FieldType.Any -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        else -> null
    }
}
