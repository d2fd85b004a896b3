/*
 * Calls the current onRepeat action over and over while isPressed stays true. Both are re-read
 * from Compose state on each pass.
 */
package com

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class RepeatingIconButtonLoop(
    private val isPressed: MutableState<Boolean>,
    private val onRepeat: MutableState<() -> Unit>,
) {

    suspend operator fun invoke() {
        // The first delay is 400 ms. Steps of 120 ms follow, and elapsed reaches 2080 before the
        // 50 ms step applies.
        var delayMs = 400L
        var elapsed = 0L
        while (isPressed.value) {
            onRepeat.value.invoke()
            delay(delayMs)
            elapsed += delayMs
            // Repeats faster once the button has been held for two seconds.
            delayMs = when {
                elapsed >= 2000L -> 50L
                else -> 120L
            }
        }
    }
}
