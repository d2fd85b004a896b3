package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

// Pointer event without any changes.
val EmptyPointerEvent = PointerEvent(emptyList())

/**
 * Pointer input modifier keyed by [key1]; a new key restarts the [block].
 */
fun Modifier.pointerInput(
    key1: Any?,
    block: PointerInputEventHandler
): Modifier = this.then(SuspendPointerInputElement(key1, null, null, block))

/**
 * Variant taking a suspend lambda, which is adapted to a [PointerInputEventHandler].
 */
@LegacyApi
fun Modifier.pointerInput(
    key1: Any?,
    block: suspend PointerInputScope.() -> Unit
): Modifier = this.then(SuspendPointerInputElement(key1, null, null, block))
