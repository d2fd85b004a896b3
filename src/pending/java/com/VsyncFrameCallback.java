/*
 * Choreographer callback that, when a frame arrives, resumes the held continuation with the frame
 * time in nanoseconds. It dispatches immediately on the dispatcher from MainDispatcherLoader.
 */
package com;

import android.view.Choreographer;

public final class VsyncFrameCallback implements Choreographer.FrameCallback {
    public final CancellableContinuationImpl continuation;

    public VsyncFrameCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        CoroutineDispatchers dispatchers = DefaultDispatchers.shared;
        FrameDispatcher dispatcher = MainDispatcherLoader.dispatcher;
        this.continuation.dispatchImmediately(dispatcher, Long.valueOf(frameTimeNanos));
    }
}
