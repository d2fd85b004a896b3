package com

import kotlinx.coroutines.delay

// Waits one second on each timer tick.
class InitTimerCoroutine : suspend (Int) -> Unit {
    /**
     * The tick value p1 is ignored. Each call only suspends.
     */
    override suspend fun invoke(p1: Int) {
        delay(1000L)
    }
}
