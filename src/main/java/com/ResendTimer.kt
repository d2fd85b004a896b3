package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The countdown after a password reset link was sent, until another one may be requested. It is
 * app-wide, so leaving and reopening the screen keeps the count.
 */
class ResendTimer : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Default

    var job: Job? = null

    /** Seconds left, or null when no countdown runs. */
    val mutableRemainingSeconds = MutableStateFlow<Int?>(null)

    val remainingSeconds: StateFlow<Int?> get() = mutableRemainingSeconds

    suspend fun countDown() {
        for (seconds in RESEND_DELAY_SECONDS downTo 1) {
            mutableRemainingSeconds.value = seconds
            delay(1_000)
        }
        mutableRemainingSeconds.value = null
    }

    companion object {
        const val RESEND_DELAY_SECONDS = 60
    }
}
