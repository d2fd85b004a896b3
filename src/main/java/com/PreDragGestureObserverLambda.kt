/*
 * Pauses playback when a pointer goes down, even if already consumed, then waits on the Main pass
 * until that pointer is released or missing from an event, and resumes.
 */
package com

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.gestures.awaitFirstDown

internal suspend fun AwaitPointerEventScope.detectPreDragGesturesWithObserver(
    observer: PlaybackCallbacks
) {
    val down = awaitFirstDown(
        requireUnconsumed = false
    )
    observer.onPause()
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.changes.any { it.id == down.id && it.pressed }) {
            continue
        } else {
            break
        }
    } while (true)
    observer.onResume()
}
