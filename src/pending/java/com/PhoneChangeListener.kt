/*
 * Text-field change handler that strips input down to digits and a leading plus, then reports a
 * PhoneChangedEvent only when the result differs from the number already in the holder.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue

internal class PhoneChangeListener(
    private val formatter: PhoneNumberVisualTransformation,
    private val holder: PhoneStateHolder,
    private val callback: (PhoneChangedEvent) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(event: TextFieldValue) {
        // The index counts every raw character, so a plus survives only as the very first
        // character: "+1 (55) 5" gives "+1555", while " +1" gives "1".
        val newPhone =
            event.text.fold(StringBuilder(event.text.length) to 0) { (builder, index), char ->
                when {
                    // allow + as first symbol only
                    char == '+'
                    && index == 0 -> {
                        builder.also { it.append(char) }
                    }
                    // numbers are allowed always
                    char in '0'..'9' -> builder.also { it.append(char) }
                    // ignore other symbols
                    else -> builder
                } to index + 1
            }.first
                .toString()

        if (holder.phone.number != newPhone) {
            callback(
                PhoneChangedEvent(
                    number = newPhone,
                ),
            )
        }
    }
}
