/*
 * Briefly sets the callback's visible flow to true, waits 10 milliseconds, then sets it back to
 * false.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class InAppContentDelayedShowJob(
    private val visibility: DismissCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        visibility.visibleFlow.value = true
        delay(10L)
        visibility.visibleFlow.value = false
    }
}
