package com

/**
 * Requests focus, first waiting for the next frame when [waitForFrame] is set.
 */
suspend fun FocusRequestContinuation(waitForFrame: Boolean, focusRequestState: FocusRequestState) {
    // Waiting a frame lets a newly composed target attach before focus is requested.
    if (waitForFrame) {
        awaitNextFrame()
    }
    FocusRequestState.request(focusRequestState)
}
