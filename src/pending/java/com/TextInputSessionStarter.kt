package com

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts input on the service held by [binder] and suspends until cancelled.
 * On cancellation this session is marked disposed, its connections are disposed
 * and input is stopped.
 */
suspend fun InputMethodSession.startInputMethod(binder: ViewCoroutineBinder): Nothing {

    val lifecycleOwner: LifecycleOwner = binder.lifecycleOwner

    lifecycleOwner.owner.startInput()

    val session = ActiveInputSession(lifecycleOwner, lifecycleOwner.owner)

    // The session is published only after input starts, and it is cleared on cancellation.
    lifecycleOwner.pending.set(session)

    suspendCancellableCoroutine<Nothing> { cont ->

        cont.invokeOnCancellation { cause ->

            synchronized(this@startInputMethod.lock) {
                // The flag is set under the same lock as the connection clearing.
                this@startInputMethod.disposed = true

                val weakRefs = this@startInputMethod.connections
                val elements = weakRefs.content
                // Only the first size slots are valid, since content may be longer.
                val count    = weakRefs.size

                for (idx in 0 until count) {
                    // A collected reference yields null, and that connection is skipped.
                    val connection = (elements[idx] as WeakValue<*>)
                        .get() as InputConnectionHandle?
                    connection?.dispose()
                }

                this@startInputMethod.connections.clear()
            }

            lifecycleOwner.pending.set(null)
            lifecycleOwner.owner.stopInput()
        }
    }

}
