/*
 * Two loops run a gesture handler again and again until the caller's coroutine is cancelled.
 * awaitAllPointersUp is the shared wait that keeps a new run from starting while any pointer from
 * the previous one is still down.
 */
package com

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Returns at once when the current event already has no pressed pointer.
 */
suspend fun awaitAllPointersUp(scope: AwaitPointerEventScope, key: PointerEventPass) {
    var event = scope.currentEvent
    while (event.changes.any { it.pressed }) {
        event = scope.awaitPointerEvent(key)
    }
}

// Runs block for each gesture, waiting for all pointers to be lifted before the next one
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitAllPointersUp(this, PointerEventPass.Final)
            } catch (e: CancellationException) {
                if (currentContext.isActive) {
                    awaitAllPointersUp(this, PointerEventPass.Final)
                } else {
                    throw e
                }
            }
        }
    }
}

/**
 * Unlike awaitEachGesture, block runs outside pointer handling here, and each wait opens its own
 * awaitPointerEventScope.
 */
suspend fun PointerInputScope.awaitEachGestureSuspend(
    block: SliderTapCoroutine
) {
    while (coroutineContext.isActive) {
        try {
            block()
            awaitPointerEventScope {
                awaitAllPointersUp(
                    scope = this@awaitPointerEventScope,
                    key = PointerEventPass.Final
                )
            }
        } catch (e: CancellationException) {
            if (!coroutineContext.isActive) throw e
            awaitPointerEventScope {
                awaitAllPointersUp(
                    scope = this@awaitPointerEventScope,
                    key = PointerEventPass.Final
                )
            }
        }
    }
}
