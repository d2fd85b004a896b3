package com

import kotlin.coroutines.coroutineContext

// Waits for the next frame of the context's frame clock and returns the callback's result.
fun frameNanosCoroutine(onFrame: (Long) -> Any?): suspend () -> Any? = {
    FrameClockLookup.clockOf(coroutineContext).awaitFrameNanos(onFrame)
}
