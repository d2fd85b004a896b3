/*
 * A one-shot gate. Coroutines that call await suspend until resumeAll runs, and after that await
 * returns at once. resumeAll resumes each queued waiter a single time and then clears the list.
 */
package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SignalGate : ResumeSignal {
    var resumed = false
    val waiters = ArrayList<Continuation<Unit>>()

    override fun resumeAll() {
        if (!resumed) {
            resumed = true
            val size = waiters.size
            for (i in 0 until size) waiters[i].resume(Unit)
            waiters.clear()
        }
    }

    suspend fun await() {
        if (resumed) return
        var waiter: Continuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                waiter = cont
                waiters += cont
            }
        } finally {
            // This runs both on resume and on cancellation, so a cancelled waiter leaves no
            // continuation behind for resumeAll.
            waiter?.let { waiters.remove(it) }
        }
    }
}
