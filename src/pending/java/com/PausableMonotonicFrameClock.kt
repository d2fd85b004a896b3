package com

class PausableMonotonicFrameClock(
    private val upstream: ContextElement
) : ContextElement {
    private val pauseState = PauseState()

    /**
     * Each frame request waits until the clock is resumed.
     */
    override suspend fun <R> interceptRun(onFrame: (Long) -> R): R {
        // Suspends while paused, then hands the frame request to the wrapped clock.
        pauseState.awaitResumed()
        return upstream.interceptRun(onFrame)
    }
}
