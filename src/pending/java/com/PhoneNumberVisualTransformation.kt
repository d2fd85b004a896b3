/*
 * Reformats a phone number as it is typed and keeps the cursor usable over the formatted text.
 * filter resets the one PhoneNumberFormatter that every call reuses, feeds it each non-separator
 * character and keeps only the string from the last formatChar call. It then walks the raw and
 * formatted strings together to build index maps in both directions, each ending with an extra
 * entry for the end of the text. OffsetMapping serves these maps to the text field.
 */
package com

import android.telephony.PhoneNumberUtils
import android.text.Selection

import java.util.ArrayList

class PhoneNumberVisualTransformation(
    countryCode: CountryCode,
    formatPattern: String,
) : TextTransformation {

    val formatter = PhoneNumberFormatter(
        countryCode = countryCode,
        formatPattern = formatPattern,
    )

    override fun filter(bufferState: DateBound): TransformResult {
        val originalText: String = bufferState.text
        val originalSelectionEnd = Selection.getSelectionEnd(bufferState)

        val formatter = formatter
        // The formatter's buffers and flags carry over from the previous call, so all of them are
        // cleared before this pass; the country code is resolved again only when it has changed.
        formatter.rawBuffer.setLength(0)
        formatter.formattedBuffer.setLength(0)
        formatter.prefixBuffer.setLength(0)
        formatter.position = 0
        formatter.prefix = ""
        formatter.suffixBuffer.setLength(0)
        formatter.tail = ""
        formatter.tailBuffer.setLength(0)
        formatter.active = true
        formatter.inputStarted = false
        formatter.prefixHandled = false
        formatter.patternApplied = false
        formatter.seen.clear()
        formatter.tailHandled = false
        if (formatter.countryCodeCurrent != formatter.countryCode) {
            formatter.countryCodeCurrent = formatter.resolveCountryCode(formatter.countryCodeSource)
        }

        var formattedText: String? = null

        run {
            var characterIndex = 0
            var previousDigit = '\u0000'
            var selectionAdjusted = false

            for (character in originalText) {
                characterIndex++
                if (PhoneNumberUtils.isNonSeparator(character)) {
                    if (previousDigit != '\u0000') {
                        formattedText = formatter.formatChar(previousDigit, selectionAdjusted)
                        selectionAdjusted = false
                    }
                    // Each character is held back until the next one arrives, so the selection
                    // flag set below reaches formatChar together with the character it belongs to;
                    // the last held character is sent after the loop.
                    previousDigit = character
                }
                // The character just before the cursor marks the digit that keeps the selection
                if (characterIndex == originalSelectionEnd) {
                    selectionAdjusted = true
                }
            }
            if (previousDigit != '\u0000') {
                formattedText = formatter.formatChar(previousDigit, selectionAdjusted)
            }
        }

        val originalToTransformed = ArrayList<Int>()
        val transformedToOriginal = ArrayList<Int>()

        // With no non-separator characters, formattedText stays null, the text becomes empty and
        // both maps hold only the end entry 0.
        val formatted = formattedText
        if (formatted != null) {
            var originalIndex = 0
            var formattedIndex = 0

            // Formatted characters that match neither the current raw character nor a digit count
            // as inserted and map back to that raw character. If "1234" is shown as "12-34",
            // original-to-transformed ends as [0, 1, 3, 4, 5] and transformed-to-original as [0,
            // 1, 2, 2, 3, 4], so the dash maps to raw index 2.
            for (character in originalText) {
                originalIndex++
                while (true) {
                    val c = formatted.getOrNull(formattedIndex)
                    if (c == null || c == character || c in '0'..'9') break
                    formattedIndex++
                    transformedToOriginal.add(originalIndex - 1)
                }
                val currentIndex = formattedIndex
                val current = formatted.getOrNull(currentIndex)
                originalToTransformed.add(currentIndex)
                if (current != null && (current == character || character != '0')) {
                    formattedIndex++
                    transformedToOriginal.add(originalIndex - 1)
                }
            }
        }

        // The extra entry lets an offset equal to the text length, with the cursor after the last
        // character, be mapped.
        val lastIndex = originalToTransformed.lastOrNull()?.let { it + 1 } ?: 0
        originalToTransformed.add(lastIndex)

        val lastIndex2 = transformedToOriginal.lastOrNull()?.let { it + 1 } ?: 0
        transformedToOriginal.add(lastIndex2)

        val transformation = Transformation(
            formatted = formattedText,
            originalToTransformed = originalToTransformed,
            transformedToOriginal = transformedToOriginal,
        )

        return TransformResult(
            text = DateBound(text = formattedText ?: ""),
            offsetTranslator = OffsetMapping(transformation),
        )
    }

    data class Transformation(
        val formatted: String?,
        val originalToTransformed: ArrayList<Int>,
        val transformedToOriginal: ArrayList<Int>,
    )

    class OffsetMapping(
        val transformation: Transformation,
    ) : OffsetTranslator {

        /**
         * An index past the end of the map is clamped to its last entry instead of going out of
         * bounds.
         */
        override fun originalToTransformed(i: Int): Int {
            val offsetMap = transformation.originalToTransformed
            return offsetMap[i.coerceAtMost(offsetMap.lastIndex)]
        }

        override fun transformedToOriginal(i: Int): Int {
            val offsetMap = transformation.transformedToOriginal
            return offsetMap[i.coerceAtMost(offsetMap.lastIndex)]
        }
    }
}
