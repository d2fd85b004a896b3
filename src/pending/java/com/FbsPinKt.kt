/*
 * Renders a five-digit PIN entry. A row of PinDigit cells shows the characters of value, and a
 * transparent BasicTextField stretched over the row captures keyboard input. Each accepted edit
 * goes to onComplete together with a flag saying whether five digits are present, and the caller
 * must pass the new text back in as value. The hidden field's focus decides which cell is
 * highlighted.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Matches either the empty string or a run of ASCII digits, so clearing all input is allowed. For
 * example, "" passes and "12a" fails.
 */
val digitRegex = Regex("^$|[0-9]+")

@Composable
fun PinDigit(modifier: Modifier, character: Char?, isFocused: Boolean, isError: Boolean) {
    val borderColor = if (isError) {
        FbsTheme.colors.primary
    } else if (isFocused) {
        FbsTheme.colors.grey30
    } else {
        FbsTheme.colors.border
    }
    val boxModifier = Modifier
        .border(1.dp, borderColor, RoundedCornerShape(12.dp))
        .padding(horizontal = 12.dp, vertical = 18.dp)
        .then(modifier)

    // A null character gives an empty but still bordered cell.
    Text(
        text = character?.toString() ?: "",
        modifier = boxModifier,
        color = FbsTheme.colors.primary,
        textAlign = TextAlign.Center,
        style = FbsTheme.textStyles.paragraphOverline
    )
}

@Composable
fun PinField(
    modifier: Modifier,
    value: String?,
    mask: String?,
    isSecured: Boolean,
    onComplete: (String, Boolean) -> Unit
) {
    // Survives configuration changes and tracks whether the hidden field has focus, set from
    // onFocusChanged below.
    var isCompleted by rememberSaveable { mutableStateOf(false) }
    // For value "123" the array is 1,2,3,null,null, and digits past index 4 are dropped.
    val characters = Array(5) { index -> value?.getOrNull(index) }
    val spacerModifier = Modifier.width(8.dp)

    // Keyed on Unit, this runs once on first composition, so a value that is already five long is
    // reported as complete without any typing.
    LaunchedEffect(Unit) {
        if (value != null && value.length == 5) {
            onComplete(value, true)
        }
    }

    Column(modifier = modifier) {
        Box {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val itemModifier = Modifier.weight(1f / 5)
                for (index in 0 until 5) {
                    val character = characters[index]
                    // With value "12" and focus, filterNotNull().size is 2, so only cell 2 is
                    // flagged. With "12345", no index reaches 5, and the second clause flags cell
                    // 4.
                    PinDigit(
                        itemModifier,
                        character,
                        isFocused = mask != null,
                        // The cell after the last entered digit, or the last cell once all are filled
                        isError = isCompleted && (index == characters.filterNotNull().size ||
                            index + 1 == 5 && value != null && index + 1 == value.length)
                    )
                    if (index < 4) {
                        Spacer(modifier = spacerModifier)
                    }
                }
            }
            // Invisible input field laid over the digit cells
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(Color.Transparent, Color.Transparent)
            ) {
                // Shows value.orEmpty(), so an edit rejected below is dropped and the caller's
                // text stays on screen.
                BasicTextField(
                    value = value.orEmpty(),
                    onValueChange = { text ->
                        if (text.length <= 5 && digitRegex.matches(text)) {
                            // Input that is too long or not made of digits is ignored rather than
                            // cut short. For example, pasting "123456" is rejected outright.
                            onComplete(text, text.length == 5)
                        }
                    },
                    modifier = Modifier
                        .matchParentSize()
                        .onFocusChanged { isCompleted = it.isFocused },
                    textStyle = TextStyle(color = Color.Transparent),
                    cursorBrush = SolidColor(Color.Transparent),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = if (isSecured) KeyboardType.NumberPassword else KeyboardType.Number
                    )
                )
            }
        }
        // A blank mask stays hidden here, but it is non-null, so the cells above still get the
        // grey30 border.
        AnimatedVisibility(visible = !mask.isNullOrBlank()) {
            Text(
                text = mask.orEmpty(),
                color = FbsTheme.colors.grey30,
                style = FbsTheme.textStyles.paragraphOverlineGrey
            )
        }
    }
}
