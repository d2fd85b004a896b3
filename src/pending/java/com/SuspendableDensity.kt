/*
 * Wraps a density scope and forwards every unit conversion to delegate. It adds a reusable gate:
 * awaitAndReset locks the mutex, and awaitFinished suspends until finish or cancel unlocks it.
 * Each reset clears both flags, so the gate can be armed again.
 */
package com

class SuspendableDensity(private val delegate: DensityScope) : Suspendable, DensityScope {

    private val mutex = Mutex2(locked = false)
    private var finished: Boolean = false
    private var cancelled: Boolean = false

    override fun toPx(value: Long): Float {
        return delegate.toPx(value)
    }

    override fun toPxSize(value: Long): Long {
        return delegate.toPxSize(value)
    }

    override fun dpToSp(value: Float): Long {
        return delegate.dpToSp(value)
    }

    override fun pxSizeToDp(value: Long): Long {
        return delegate.pxSizeToDp(value)
    }

    override fun spToPxRaw(value: Long): Float {
        return delegate.spToPxRaw(value)
    }

    override fun intPxToSp(value: Int): Long {
        return delegate.intPxToSp(value)
    }

    override fun pxToSp(value: Float): Long {
        return delegate.pxToSp(value)
    }

    override val density: Float
        get() = delegate.density

    override fun intPxToDp(value: Int): Float {
        return delegate.intPxToDp(value)
    }

    override fun pxToDp(value: Float): Float {
        return delegate.pxToDp(value)
    }

    override val fontScale: Float
        get() = delegate.fontScale

    override fun dpToPx(value: Float): Float {
        return delegate.dpToPx(value)
    }

    override fun dpToIntPx(value: Float): Int {
        return delegate.dpToIntPx(value)
    }

    override suspend fun awaitFinished(): Boolean {
        // Locking and then unlocking at once only waits for the current holder to release. When
        // either flag is already set, there is no wait.
        if (!finished && !cancelled) {
            mutex.lock()
            mutex.unlock()
        }

        // The result is false when the release came from cancel.
        return finished
    }

    fun cancel() {
        cancelled = true

        // The mutex is unlocked only while locked, so a call with no armed gate just sets the
        // flag.
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    fun finish() {
        finished = true

        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    /**
     * Locks the mutex and resets all flags.
     */
    suspend fun awaitAndReset() {
        mutex.lock()

        finished = false
        cancelled = false
    }
}
