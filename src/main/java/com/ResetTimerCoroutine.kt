/*
 * Suspends the caller for one second on each call; the tick value is ignored.
 */
package com

import kotlinx.coroutines.delay

class ResetTimerCoroutine() {
    operator suspend fun invoke(tick: Int) {
        delay(1000L)
    }
}
