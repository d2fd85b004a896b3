package com

// Waits 400 ms before running the action.
suspend fun delayedInvoke(action: suspend () -> Unit) {
    // A fixed wait of 400 ms; if the coroutine is cancelled during it, the action does not run.
    DelayKt2.delay(400L)

    action()
}
