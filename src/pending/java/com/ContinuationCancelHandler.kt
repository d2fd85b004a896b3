/*
 * Cancels a suspended continuation when its parent job starts cancelling, using the cause from
 * cancellationCauseFrom. A reusable continuation first goes through a race on its dispatched
 * continuation's reusable state. If that slot holds the claimed marker, the cause is stored there
 * and the method returns. If it already holds a Throwable, the method also returns. Otherwise the
 * slot is cleared to null and cancellation goes ahead.
 */
package com

class ContinuationCancelHandler(
    val continuation: CancellableSuspension<*>
) : JobNodeBase() {

    override fun handlesCancelling(): Boolean = true

    override fun handle(cause: Throwable?) {
        val parentJob = this.job
        val child = continuation
        val cancellationCause = child.cancellationCauseFrom(parentJob)
        if (child.isReusable()) {
            val dispatched = child.delegate as DispatchedContinuationRef<*>
            val updater = DispatchedContinuationRef.reusableStateUpdater
            claimLoop@ while (true) {
                val state = updater.get(dispatched)
                val claimed = ReusableMarkers.claimed
                if (state == claimed) {
                    // A claimed continuation keeps the cause and is cancelled later
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cancellationCause)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    continue@claimLoop
                }
                if (state is Throwable) {
                    return
                }
                do {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break@claimLoop
                    }
                } while (updater.get(dispatched) === state)
            }
        }
        child.cancel(cancellationCause)
        if (!child.isReusable()) {
            child.detachFromParent()
        }
    }
}
