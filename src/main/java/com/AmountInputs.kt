package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat

/**
 * One text field callback that hands each new value to [onInput] and then to [onChange]; the
 * returned function stays the same across recompositions while the two callbacks are updated.
 */
@Composable
fun <T> rememberValueChangeHandler(onInput: (T) -> Unit, onChange: (T) -> Unit): (T) -> Unit {
    val currentInput = rememberUpdatedState(onInput)
    val currentChange = rememberUpdatedState(onChange)
    return remember {
        { value: T ->
            currentInput.value(value)
            currentChange.value(value)
        }
    }
}

/**
 * Shows an amount with the integer digits grouped by thousands with the grouping separator of
 * [format] ("1234567.5" shows as "1,234,567.5"); the text itself keeps no separators.
 */
class AmountVisualTransformation(private val format: DecimalFormat) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val separator = format.decimalFormatSymbols.decimalSeparator
        val grouping = format.decimalFormatSymbols.groupingSeparator
        val intEnd = raw.indexOf(separator).let { if (it < 0) raw.length else it }
        val out = StringBuilder()
        // originalToTransformed[i] is where the character at i of the raw text lands.
        val originalToTransformed = IntArray(raw.length + 1)
        for (i in raw.indices) {
            if (i in 1 until intEnd && (intEnd - i) % 3 == 0) out.append(grouping)
            originalToTransformed[i] = out.length
            out.append(raw[i])
        }
        originalToTransformed[raw.length] = out.length
        val transformedToOriginal = IntArray(out.length + 1)
        var original = 0
        for (t in 0..out.length) {
            while (original < raw.length && originalToTransformed[original] < t) original++
            transformedToOriginal[t] = original
        }
        return TransformedText(AnnotatedString(out.toString()), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = originalToTransformed[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int) = transformedToOriginal[offset.coerceIn(0, out.length)]
        })
    }
}

/**
 * Normalises an amount being typed around the decimal [separator]: a leading separator gets a
 * zero before it (".5" -> "0.5") and a leading zero before another digit is dropped ("05" -> "5"),
 * the cursor moving with the text.
 */
fun TextFieldValue.normalizeSeparator(separator: Char): TextFieldValue {
    var value = text
    var shift = 0
    if (value.startsWith(separator)) {
        value = "0$value"
        shift = 1
    } else if (value.length > 1 && value[0] == '0' && value[1].isDigit()) {
        value = value.substring(1)
        shift = -1
    }
    if (shift == 0) return this
    fun move(offset: Int) = (offset + shift).coerceIn(0, value.length)
    return copy(text = value, selection = TextRange(move(selection.start), move(selection.end)))
}
