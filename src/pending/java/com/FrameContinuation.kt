/*
 * A frame callback that resumes a suspended withFrameNanos call with the block's result.
 */
package com

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

class FrameContinuation<R>(private val continuation: CancellableContinuation<R>,
                           clock: ChoreographerDispatcher,
                           private val onFrame: (Long) -> R
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // runCatching makes an exception from onFrame resume the caller with that failure instead
        // of escaping doFrame.
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}
