/*
 * Lets cancellation reported by the given notifier interrupt the thread that created this source
 * while it reads. One AtomicInteger state is changed by compare-and-set loops from the reading
 * thread (read through setReading, and finish) and from the cancellation callback invoke.
 * Cancelling mid-read interrupts at once, while cancelling between reads is deferred to the next
 * setReading. Any interrupt delivered this way is cleared again with Thread.interrupted().
 */
package com

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Interrupt support of a delegating source
 */
class InterruptibleSource(continuation: CancellationNotifier, forwardingSource: ReadableSource) :
    DelegatingSource(forwardingSource), Function1<Throwable, Unit> {
    val state = AtomicInteger(STATE_ENTERED)
    /**
     * Only this thread is interrupted, so a read made on another thread is not unblocked by
     * cancellation.
     */
    val thread: Thread = Thread.currentThread()

    init {
        continuation.invokeOnCancellation(this)
        enter()
    }

    /**
     * Leaves the state as it is. It accepts ENTERED or a cancellation state and throws
     * IllegalStateException on READING or FINISHED.
     */
    private fun enter() {
        while (true) {
            val state = this.state.get()
            when (state) {
                STATE_ENTERED -> if (this.state.compareAndSet(state, STATE_ENTERED)) return
                STATE_CANCEL_CALLED, STATE_INTERRUPTING, STATE_INTERRUPTED -> return
                else -> state.failIllegalState()
            }
        }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        // While super.read runs the state is READING, and between reads it is ENTERED.
        try {
            setReading(true)
            return super.read(sink, byteCount)
        } finally {
            setReading(false)
        }
    }

    fun finish() {
        while (true) {
            val state = this.state.get()
            when (state) {
                STATE_ENTERED, STATE_CANCEL_CALLED -> if (this.state.compareAndSet(
                        state,
                        STATE_FINISHED
                    )
                ) return
                // Spins until the cancelling thread, having called interrupt, stores INTERRUPTED.
                STATE_INTERRUPTING -> {
                    // ignore
                }
                STATE_INTERRUPTED -> {
                    // Clears the calling thread's interrupt flag so it does not outlast this
                    // source.
                    Thread.interrupted()
                    return
                }
                else -> state.failIllegalState()
            }
        }
    }

    fun setReading(isReading: Boolean) {
        while (true) {
            val state = this.state.get()
            when (state) {
                STATE_READING, STATE_ENTERED -> if (this.state.compareAndSet(
                        state,
                        if (isReading) STATE_READING else STATE_ENTERED
                    )
                ) return
                // Example: a cancel between reads sets CANCEL_CALLED. The next read's
                // setReading(true) interrupts its own thread and stores INTERRUPTED, super.read
                // then runs interrupted, and setReading(false) in finally clears the flag.
                STATE_CANCEL_CALLED -> {
                    if (this.state.compareAndSet(state, STATE_INTERRUPTING)) {
                        thread.interrupt()
                        this.state.set(STATE_INTERRUPTED)
                        return
                    }
                }
                STATE_INTERRUPTING -> {
                    // ignore
                }
                STATE_INTERRUPTED -> {
                    Thread.interrupted()
                    return
                }
                else -> state.failIllegalState()
            }
        }
    }

    override fun invoke(e: Throwable) {
        while (true) {
            val state = this.state.get()
            when (state) {
                // A cancel during a read interrupts the reader. INTERRUPTING covers the gap before
                // INTERRUPTED is stored, so the other loops wait.
                STATE_READING ->
                    if (this.state.compareAndSet(state, STATE_INTERRUPTING)) {
                        thread.interrupt()
                        this.state.set(STATE_INTERRUPTED)
                        return
                    }
                // Between reads the cancellation is only recorded, to be delivered by the next
                // setReading.
                STATE_ENTERED -> if (this.state.compareAndSet(state, STATE_CANCEL_CALLED)) return
                STATE_FINISHED, STATE_CANCEL_CALLED, STATE_INTERRUPTING, STATE_INTERRUPTED -> return
                else -> state.failIllegalState()
            }
        }
    }

    /**
     * Once the state is FINISHED, read and finish throw IllegalStateException, while invoke does
     * nothing.
     */
    companion object {
        private const val STATE_READING = 0
        private const val STATE_ENTERED = 1
        private const val STATE_FINISHED = 2
        private const val STATE_CANCEL_CALLED = 3
        private const val STATE_INTERRUPTING = 4
        private const val STATE_INTERRUPTED = 5

        fun Int.failIllegalState(): Nothing =
            error("Illegal state: $this")
    }
}
