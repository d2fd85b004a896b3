/*
 * Types the text chosen by indexState into textState one character at a time, then waits
 * pauseDuration. After that it moves indexState to the next text, unless it is already on the last
 * one.
 */
package com

import androidx.compose.runtime.MutableState

suspend fun typewriterEffect(
    texts: List<String>,
    indexState: EventFeedbackState,
    textState: MutableState<String>,
    typingDuration: Long,
    pauseDuration: Long
) {
    val text = texts[indexState.getIntValue()]
    textState.value = ""
    val length = text.length.toLong()
    // Spreads typingDuration evenly across the characters: 1000 ms over a 5-character text gives
    // 200 ms each.
    val charDelay = typingDuration / length

    text.forEach { char ->
        textState.value += char
        DelayKt2.delay(charDelay)
    }

    DelayKt2.delay(pauseDuration)

    if (indexState.getIntValue() < texts.size - 1) {
        indexState.setIntValue(indexState.getIntValue() + 1)
    }
}
