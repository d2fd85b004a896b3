package com

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Copies [source] into [target]; a non-null value is copied only after a 300 ms delay. */
suspend fun HorizontalRotationUpdate(
    source: MutableState<Boolean?>,
    target: MutableState<Boolean?>,
) {
    val value = source.value
    if (value == null) {
        target.value = null
    } else {
        // The source is read again after the delay, so a value that changed meanwhile, including
        // to null, is the one copied.
        delay(300L)
        target.value = source.value
    }
}
